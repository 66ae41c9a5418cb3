/*
 * Animator update listener that, on every frame, reads the animated value as an Integer and passes
 * it to the behavior's setHeaderTopBottomOffset. The coordinator layout and app bar it uses are
 * the ones captured at construction.
 */
package com.google.android.material.appbar;

import android.animation.ValueAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class AppBarOffsetListener implements ValueAnimator.AnimatorUpdateListener {

    public final AppBarLayout.BaseBehavior behavior;

    public final CoordinatorLayout coordinatorLayout;

    public final AppBarLayout appBarLayout;

    public AppBarOffsetListener(AppBarLayout.BaseBehavior baseBehavior, CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout) {
        this.behavior = baseBehavior;
        this.coordinatorLayout = coordinatorLayout;
        this.appBarLayout = appBarLayout;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values, for example from ValueAnimator.ofInt; any
        // other value type fails this cast with ClassCastException.
        this.behavior.setHeaderTopBottomOffset(this.coordinatorLayout, this.appBarLayout, ((Integer) valueAnimator.getAnimatedValue()).intValue());
    }
}
