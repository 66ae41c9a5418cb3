package app.gesture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationCallbackListener extends AnimatorListenerAdapter {

    public final Revealable revealable;

    public AnimationCallbackListener(Revealable revealable) {
        this.revealable = revealable;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.revealable.onRevealEnd();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.revealable.onRevealStart();
    }
}
