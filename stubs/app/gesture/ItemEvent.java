/*
 * Small replacement for libsu's root shell job (Shell.su(commands)...; the library is not served): runs
 * shell commands through "su" and hands a job to a ResultCallback. Where su is absent the job fails and
 * reports false.
 */
package app.gesture;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;

public final class ItemEvent {
    private final String[] commands;

    private ItemEvent(String[] commands) {
        this.commands = commands;
    }

    public static ItemEvent send(String... commands) {
        return new ItemEvent(commands);
    }

    /** Runs the commands as root and waits; the output lines go to output when it is not null. */
    public boolean execute(List<String> output) {
        return run(commands, output);
    }

    /** Runs the statements as root in one su session and waits; true when su exits with 0. */
    public boolean executeBatch(String[] statements) {
        return run(statements, null);
    }

    /** Hands the job to the callback, on the caller's thread. */
    public static void dispatch(ResultCallback callback, ItemEvent job) {
        callback.onResult(job);
    }

    private static boolean run(String[] commands, List<String> output) {
        try {
            // Error output is merged into the output lines, and each run starts a new su process.
            // libsu keeps error output out of the lines unless its redirect-stderr flag is set,
            // and it reuses one shell.
            Process process = new ProcessBuilder("su").redirectErrorStream(true).start();
            try (Writer stdin = new OutputStreamWriter(process.getOutputStream())) {
                for (String command : commands) {
                    stdin.write(command + "\n");
                }
                stdin.write("exit\n");
            }
            try (BufferedReader stdout = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = stdout.readLine()) != null) {
                    if (output != null) {
                        output.add(line);
                    }
                }
            }
            return process.waitFor() == 0;
        } catch (IOException e) {
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
