/*
 * Runnable that captures a launcher, page and cell numbers, pending request arguments and a cell
 * layout, then hands all of them to completeAddition whenever it runs, so that call can be posted
 * for later.
 */
package app.gesture;

import com.android.launcher3.CellLayout;
import com.android.launcher3.Launcher;
import com.android.launcher3.util.PendingRequestArgs;

public final class CellLayoutAddRunnable implements Runnable {
	private final Launcher launcher;
	private final int page;
	private final int cell;
	private final PendingRequestArgs args;
	private final CellLayout layout;

	public CellLayoutAddRunnable(Launcher launcher, int page, int cell, PendingRequestArgs args, CellLayout layout) {
		this.launcher = launcher;
		this.page = page;
		this.cell = cell;
		this.args = args;
		this.layout = layout;
	}

	@Override
	public final void run() {
		this.launcher.completeAddition(this.page, this.cell, this.args, this.layout);
	}
}
