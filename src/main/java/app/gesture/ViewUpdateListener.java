/*
 * Forwards every frame of a value animation to the owning ViewUpdater's update method, passing the
 * animator along; it keeps no state of its own.
 */
package app.gesture;

import android.animation.ValueAnimator;

public final class ViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   private final ViewUpdater owner;

   public ViewUpdateListener(ViewUpdater owner) {
      this.owner = owner;
   }

   public final void onAnimationUpdate(ValueAnimator animator) {
      this.owner.update(animator);
   }
}
