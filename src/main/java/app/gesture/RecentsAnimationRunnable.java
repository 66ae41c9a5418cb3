/*
 * Runnable wrapping one PendingAnimation; running it hands that animation to the static
 * RecentsView.runPendingAnimation, so the call can be posted or deferred as a task.
 */
package app.gesture;

import com.android.launcher3.util.PendingAnimation;
import com.android.quickstep.views.RecentsView;

public final class RecentsAnimationRunnable implements Runnable {
   private final PendingAnimation animation;

   public RecentsAnimationRunnable(PendingAnimation animation) {
      this.animation = animation;
   }

   @Override
   public final void run() {
      RecentsView.runPendingAnimation(this.animation);
   }
}
