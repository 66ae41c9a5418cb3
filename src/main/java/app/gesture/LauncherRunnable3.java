/*
 * Wraps a launcher so that running this Runnable calls the launcher's runDeferred.
 */
package app.gesture;

import com.android.launcher3.Launcher;

public final class LauncherRunnable3 implements Runnable {
    private final Launcher launcher;

    public LauncherRunnable3(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        this.launcher.runDeferred();
    }
}
