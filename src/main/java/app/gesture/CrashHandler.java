/*
 * Installed as an uncaught exception handler, it appends the thread name and stack trace to a log
 * file, then always passes the exception to the previously installed handler.
 */
package app.gesture;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import projekt.launcher.App;

/**
 * Writes the stack trace of an uncaught exception to crash_log.txt in the app's external files folder, then
 * hands the exception on to the handler that was installed before.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * This is read when the handler is constructed, so it holds whatever handler was the default
     * before this one was built.
     */
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Context context = App.getAppContext();
        // Writing is skipped when there is no app context or when external storage is unavailable,
        // in which case getExternalFilesDir returns null.
        File dir = context == null ? null : context.getExternalFilesDir(null);

        if (dir != null) {
            // The writer opens in append mode, so each crash adds to the end of the same file;
            // try-with-resources closes it even when writing fails.
            try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash_log.txt"), true))) {
                writer.println(thread.getName());
                throwable.printStackTrace(writer);
            } catch (IOException ignored) {
            }
        }

        // This runs whether or not the log was written, so the earlier handler still sees every
        // exception.
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
