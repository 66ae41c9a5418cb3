/*
 * Runnable that calls clearState on the given PortraitStatesTouchController, so that reset can be
 * queued and run later.
 */
package app.gesture;

import com.android.launcher3.uioverrides.PortraitStatesTouchController;

public final class ClearStateRunnable implements Runnable {
	private final PortraitStatesTouchController controller;

	public ClearStateRunnable(PortraitStatesTouchController controller) {
		this.controller = controller;
	}

	@Override
	public final void run() {
		controller.clearState();
	}
}
