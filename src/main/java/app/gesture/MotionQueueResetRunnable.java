/*
 * Wraps a motion event queue reset in a Runnable so it can be scheduled for later.
 */
package app.gesture;

import com.android.quickstep.MotionEventQueue;

public final class MotionQueueResetRunnable implements Runnable {
    private final MotionEventQueue queue;

    public MotionQueueResetRunnable(MotionEventQueue queue) {
        this.queue = queue;
    }

    @Override
    public final void run() {
        queue.reset();
    }
}
