/*
 * Runnable that calls the static WindowTransformSwipeHandler.updateDimAlpha with the handler
 * captured at construction, so that update can go wherever a Runnable is accepted.
 */
package app.gesture;

import com.android.quickstep.WindowTransformSwipeHandler;

public final class SwipeHandlerRunnable2 implements Runnable {
    private final WindowTransformSwipeHandler handler;

    public SwipeHandlerRunnable2(WindowTransformSwipeHandler windowTransformSwipeHandler) {
        this.handler = windowTransformSwipeHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WindowTransformSwipeHandler.updateDimAlpha(this.handler);
    }
}
