/*
 * Runnable holding one MotionEventQueue; running it passes the queue to the static
 * MotionEventQueue.runQueue, so queue processing can be posted as a task.
 */
package app.gesture;

import com.android.quickstep.MotionEventQueue;

public final class MotionEventQueueRunnable implements Runnable {
   private final MotionEventQueue queue;

   public MotionEventQueueRunnable(MotionEventQueue queue) {
      this.queue = queue;
   }

   @Override
   public final void run() {
      MotionEventQueue.runQueue(this.queue);
   }
}
