/*
 * Animator update listener that forwards each animation frame to RecentsView.onRecentsUpdate,
 * together with a fixed index and a flags array.
 */
package app.gesture;

import android.animation.ValueAnimator;

import com.android.quickstep.views.RecentsView;

public final class RecentsUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final RecentsView recentsView;
    private final int index;
    /**
     * Stored by reference, so any change the caller or RecentsView makes to the array shows up on
     * later frames.
     */
    private final boolean[] flags;

    public RecentsUpdateListener(RecentsView recentsView, int index, boolean[] flags) {
        this.recentsView = recentsView;
        this.index = index;
        this.flags = flags;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.recentsView.onRecentsUpdate(this.index, this.flags, valueAnimator);
    }
}
