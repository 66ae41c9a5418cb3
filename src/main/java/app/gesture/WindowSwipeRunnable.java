/*
 * Wraps a swipe action as a Runnable: when run, it passes the stored handler to the static
 * WindowTransformSwipeHandler.runSwipeAction.
 */
package app.gesture;

import com.android.quickstep.WindowTransformSwipeHandler;

public final class WindowSwipeRunnable implements Runnable {
    private final WindowTransformSwipeHandler handler;

    public WindowSwipeRunnable(WindowTransformSwipeHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        WindowTransformSwipeHandler.runSwipeAction(this.handler);
    }
}
