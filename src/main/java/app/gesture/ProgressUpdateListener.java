/*
 * Animator update listener that, on each frame, forwards the owner's animator progress to the
 * owner's listener, and does nothing while that listener is null.
 */
package app.gesture;

import android.animation.ValueAnimator;

public class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final LottieDrawable owner;

  public ProgressUpdateListener(LottieDrawable lottieDrawable) {
    this.owner = lottieDrawable;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    if (this.owner.listener != null) {
      this.owner.listener.onProgress(this.owner.animator.getProgress());
    }
  }
}
