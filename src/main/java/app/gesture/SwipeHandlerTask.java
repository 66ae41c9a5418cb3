/*
 * Runnable that calls runPostedTask on the given swipe handler, so the handler's posted work can
 * be queued as a plain task.
 */
package app.gesture;

import com.android.quickstep.WindowTransformSwipeHandler;

public final class SwipeHandlerTask implements Runnable {
    private final WindowTransformSwipeHandler handler;

    public SwipeHandlerTask(WindowTransformSwipeHandler handler) {
        this.handler = handler;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        this.handler.runPostedTask();
    }
}
