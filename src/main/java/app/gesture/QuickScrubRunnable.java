/*
 * Holds a QuickScrubController and an index fixed at construction, and moves the controller to
 * that index once the runnable is posted and run.
 */
package app.gesture;

import com.android.quickstep.QuickScrubController;

public final class QuickScrubRunnable implements Runnable {
    private final QuickScrubController controller;

    private final int index;

    public QuickScrubRunnable(QuickScrubController controller, int index) {
        this.controller = controller;
        this.index = index;
    }

    @Override
    public final void run() {
        this.controller.goToIndex(this.index);
    }
}
