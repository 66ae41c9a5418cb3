/*
 * Animator listener that keeps a StateHost's state and current animator in step with one
 * animation. Start applies visibility 0, sets the state to 1 and records the animator. End resets
 * the state to 0 and clears the animator; only an end without a cancel applies the final
 * visibility and calls the optional callback's onHidden.
 */
package app.gesture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class StateAnimatorListener extends AnimatorListenerAdapter {
    public final StateHost host;
    public final boolean visible;
    public final StateHost.Callback listener;
    public boolean cancelled;

    public StateAnimatorListener(StateHost host, boolean visible, StateHost.Callback listener) {
        super();
        this.host = host;
        this.visible = visible;
        this.listener = listener;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        StateHost host = this.host;
        host.state = 0;
        host.currentAnimator = null;
        if (this.cancelled) {
            return;
        }
        // The final value is 8 when visible is true and 4 otherwise. The host was already reset
        // above, because the platform calls onAnimationEnd after onAnimationCancel too.
        host.transitionController.applyVisibility(this.visible ? 8 : 4, this.visible);
        StateHost.Callback callback = this.listener;
        if (callback != null) {
            callback.onHidden();
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.host.transitionController.applyVisibility(0, this.visible);
        StateHost host = this.host;
        host.state = 1;
        host.currentAnimator = animator;
        // Clearing the flag lets the same listener serve a later run after a cancel.
        this.cancelled = false;
    }
}
