/*
 * Task whose execute passes the launcher given at construction to
 * ProjektLauncher.sharedState.runTask, the static shared state.
 */
package app.gesture;

import projekt.launcher.ProjektLauncher;

public final class LauncherTaskRunner implements LauncherTask2 {
	private final ProjektLauncher launcher;

	public LauncherTaskRunner(ProjektLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void execute() {
		ProjektLauncher.sharedState.runTask(launcher);
	}
}
