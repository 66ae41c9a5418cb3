/*
 * Runs a task under a thread name formatted once at construction, then puts back the thread's
 * earlier name.
 */
package app.gesture;

import okhttp3.internal.Util;

public abstract class NamedRunnable implements Runnable {
    public final String threadName;

    public NamedRunnable(String format, Object... args) {
        threadName = Util.format(format, args);
    }

    public abstract void execute();

    @Override
    public final void run() {
        String oldThreadName = Thread.currentThread().getName();
        Thread.currentThread().setName(threadName);
        try {
            execute();
        } finally {
            // The finally block restores the saved name even if execute throws, so a reused thread
            // does not keep this task's name.
            Thread.currentThread().setName(oldThreadName);
        }
    }
}
