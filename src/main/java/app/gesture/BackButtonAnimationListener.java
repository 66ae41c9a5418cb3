/*
 * Forwards every frame of a ValueAnimator to BackButtonAlphaHandler.updateBackButtonAlpha, passing
 * the animator itself; it holds no state beyond the handler it was built with.
 */
package app.gesture;

import android.animation.ValueAnimator;

import com.android.launcher3.uioverrides.BackButtonAlphaHandler;

public final class BackButtonAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    private final BackButtonAlphaHandler handler;

    public BackButtonAnimationListener(BackButtonAlphaHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        this.handler.updateBackButtonAlpha(animator);
    }
}
