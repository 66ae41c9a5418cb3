/*
 * Adapts the static WindowTransformSwipeHandler.handlePostedRun to Runnable so it can be posted,
 * and each run passes the handler captured at construction.
 */
package app.gesture;

import com.android.quickstep.WindowTransformSwipeHandler;

public final class SwipeHandlerRunnable implements Runnable {
    private final WindowTransformSwipeHandler handler;

    public SwipeHandlerRunnable(WindowTransformSwipeHandler windowTransformSwipeHandler) {
        this.handler = windowTransformSwipeHandler;
    }

    @Override
    public final void run() {
        WindowTransformSwipeHandler.handlePostedRun(this.handler);
    }
}
