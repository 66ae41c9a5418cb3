/*
 * Copies the animator's current fraction into the target's animatedFraction field on every frame,
 * so the holder can read progress outside the animation callback.
 */
package app.gesture;

import android.animation.ValueAnimator;

public class FractionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ViewHolderRef target;

    public FractionUpdateListener(ViewHolderRef target) {
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.target.animatedFraction = animation.getAnimatedFraction();
    }
}
