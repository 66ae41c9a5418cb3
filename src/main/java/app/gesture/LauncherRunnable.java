/*
 * Wraps one Launcher, fixed at construction, so that running this task calls that launcher's
 * handlePendingTask.
 */
package app.gesture;

import com.android.launcher3.Launcher;

public final class LauncherRunnable implements Runnable {
    private final Launcher launcher;

    public LauncherRunnable(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.launcher.handlePendingTask();
    }
}
