/*
 * Animator listener that makes a circular-reveal widget build its reveal cache when an animation
 * starts and destroy it when the animation ends, so the cache is held only for the run.
 */
package app.gesture;

import com.google.android.material.circularreveal.CircularRevealWidget;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationCallbackListener extends AnimatorListenerAdapter {

    public final CircularRevealWidget revealable;

    public AnimationCallbackListener(CircularRevealWidget revealable) {
        this.revealable = revealable;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.revealable.destroyCircularRevealCache();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.revealable.buildCircularRevealCache();
    }
}
