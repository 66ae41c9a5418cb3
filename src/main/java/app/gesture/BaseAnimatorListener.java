/*
 * Drives a progress target from its current value toward a value chosen by the subclass, over the
 * course of a value animation. On the first update of a run, it records where the target stands
 * and asks getTargetValue for the destination. It then moves linearly by the animated fraction.
 * When the animation ends, it sets the destination exactly and clears started, so the next run
 * records fresh endpoints.
 */
package app.gesture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public abstract class BaseAnimatorListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
   public final StateHost owner;
   public float fromValue;
   public float toValue;
   public boolean started;

   public BaseAnimatorListener(StateHost owner, StateAnimatorListener animatorListener) {
      this.owner = owner;
   }

   public abstract float getTargetValue();

   public void onAnimationEnd(Animator animator) {
      ProgressTarget target = this.owner.target;
      target.setProgress(this.toValue, target.max);
      this.started = false;
   }

   public void onAnimationUpdate(ValueAnimator animator) {
      // Endpoints are captured on the first frame rather than at construction, so each run starts
      // from wherever the target is at that moment.
      if (!this.started) {
         this.fromValue = this.owner.target.value;
         this.toValue = this.getTargetValue();
         this.started = true;
      }

      ProgressTarget target = this.owner.target;
      float from = this.fromValue;
      // Linear interpolation: with from 20, to 80 and fraction 0.25, the progress becomes 0.25 *
      // 60 + 20 = 35.
      target.setProgress(animator.getAnimatedFraction() * (this.toValue - from) + from, target.max);
   }
}
