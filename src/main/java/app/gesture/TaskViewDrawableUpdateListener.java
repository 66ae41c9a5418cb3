/*
 * Animator update listener bound to one TaskViewDrawable; every frame of the ValueAnimator is
 * forwarded to the drawable's applyAnimationUpdate, so the drawable tracks the animation.
 */
package app.gesture;

import android.animation.ValueAnimator;

import com.android.quickstep.util.TaskViewDrawable;

public final class TaskViewDrawableUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   private final TaskViewDrawable drawable;

   public TaskViewDrawableUpdateListener(TaskViewDrawable drawable) {
      this.drawable = drawable;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      this.drawable.applyAnimationUpdate(animator);
   }
}
