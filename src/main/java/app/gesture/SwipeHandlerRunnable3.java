/*
 * Runnable that holds a swipe handler and, when run, passes it to the static
 * WindowTransformSwipeHandler.handlePendingAction.
 */
package app.gesture;

import com.android.quickstep.WindowTransformSwipeHandler;

public final class SwipeHandlerRunnable3 implements Runnable {
    private final WindowTransformSwipeHandler handler;

    public SwipeHandlerRunnable3(WindowTransformSwipeHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        WindowTransformSwipeHandler.handlePendingAction(this.handler);
    }
}
