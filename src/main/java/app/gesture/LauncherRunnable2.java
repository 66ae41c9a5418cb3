package app.gesture;

import projekt.launcher.ProjektLauncher;

/**
 * Runs launcher.runDeferred on whatever thread or queue runs this.
 */
public final class LauncherRunnable2 implements Runnable {
    private final ProjektLauncher launcher;

    public LauncherRunnable2(ProjektLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        launcher.runDeferred();
    }
}
