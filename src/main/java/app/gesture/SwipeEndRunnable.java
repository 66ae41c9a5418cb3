package app.gesture;

import com.android.quickstep.WindowTransformSwipeHandler;

/**
 * Runnable that forwards to a static callback of the given swipe handler.
 */
public final class SwipeEndRunnable implements Runnable {

    private final WindowTransformSwipeHandler handler;

    public SwipeEndRunnable(WindowTransformSwipeHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Runs this static method with the handler passed in at construction.
        WindowTransformSwipeHandler.onSwipeEnd(handler);
    }

}
