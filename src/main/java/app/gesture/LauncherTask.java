/*
 * Runnable that, when run, asks the held Launcher to carry out its pending action.
 */
package app.gesture;

import com.android.launcher3.Launcher;

public final class LauncherTask implements Runnable {
    private final Launcher launcher;

    public LauncherTask(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        launcher.runPendingAction();
    }
}
