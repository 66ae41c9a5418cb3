/*
 * Wraps an OverviewTouchConsumer as a Runnable so its runPendingAction can be posted for later,
 * and each run calls it on the consumer given at construction.
 */
package app.gesture;

import com.android.quickstep.TouchInteractionService;

public final class OverviewTouchRunnable implements Runnable {
    private final TouchInteractionService.OverviewTouchConsumer consumer;

    public OverviewTouchRunnable(TouchInteractionService.OverviewTouchConsumer overviewTouchConsumer) {
        this.consumer = overviewTouchConsumer;
    }

    @Override
    public final void run() {
        consumer.runPendingAction();
    }
}
