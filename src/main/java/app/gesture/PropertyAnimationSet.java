/*
 * Groups view animators so they share one duration, interpolator and update listener, and start or
 * cancel together. Settings are public fields that must be filled in before start, since start
 * copies them onto each animator once. The started flag makes repeated start or cancel calls do
 * nothing until the other one has run.
 */
package app.gesture;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public class PropertyAnimationSet {
    /**
     * -1 means each animator keeps its own duration; any value of 0 or more overrides it.
     */
    public long duration = -1;
    public Interpolator interpolator;
    public AnimationCallback listener;
    public final AnimatorListenerBase updateListener = new PropertyUpdateListener(this);
    public boolean started;
    public final ArrayList<ViewPropertyAnimator> animators = new ArrayList<>();

    public void start() {
        if (started) return;

        for (ViewPropertyAnimator animator : animators) {
            long duration = this.duration;
            if (duration >= 0)
                animator.setDuration(duration);

            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                // The interpolator goes on the view's own animator, and an animator whose view
                // reference yields null is skipped.
                View view = animator.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }

            // The shared updateListener is attached only when a listener has been set.
            if (this.listener != null) {
                animator.setUpdateListener(this.updateListener);
            }

            View view = animator.viewRef.get();
            if (view != null) {
                view.animate().start();
            }
        }
        started = true;
    }

    public void cancel() {
        if (!started) {
            return;
        }

        for (ViewPropertyAnimator animator : this.animators) {
            animator.cancel();
        }

        started = false;
    }
}
