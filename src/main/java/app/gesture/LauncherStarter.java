/*
 * Runnable that calls handlePendingTask on the ProjektLauncher captured at construction each time
 * it runs.
 */
package app.gesture;

import projekt.launcher.ProjektLauncher;

public final class LauncherStarter implements Runnable {
	private final ProjektLauncher launcher;

	public LauncherStarter(ProjektLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void run() {
		launcher.handlePendingTask();
	}
}
