/*
 * Deferred call that, when run, asks the captured launcher to run the captured action under the
 * captured request code; all three are fixed at construction.
 */
package app.gesture;

import com.android.launcher3.Launcher;

public final class LauncherPostRunnable implements Runnable {
    private final Runnable action;
    private final Launcher launcher;
    private final int requestCode;

    public LauncherPostRunnable(Launcher launcher, int requestCode, Runnable runnable) {
        this.launcher = launcher;
        this.requestCode = requestCode;
        this.action = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Nothing happens at construction; the launcher is only called when run() executes.
        this.launcher.runWithRequestCode(this.requestCode, this.action);
    }
}
