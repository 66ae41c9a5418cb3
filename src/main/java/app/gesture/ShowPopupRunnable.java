/*
 * Shows the action mode popup across the top of the window and ends any fade still running. It
 * then fades the action mode view in from transparent, or, when no animation is wanted, makes it
 * fully opaque and visible at once.
 */
package app.gesture;

public class ShowPopupRunnable implements Runnable {
    public final DelegateImpl owner;

    public ShowPopupRunnable(DelegateImpl owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        DelegateImpl delegateImpl = this.owner;
        // 55 = Gravity.TOP | Gravity.FILL_HORIZONTAL
        delegateImpl.actionModePopup.showAtLocation(delegateImpl.actionModeView, 55, 0, 0);
        this.owner.endOngoingFadeAnimation();
        if (this.owner.shouldAnimateActionModeView()) {
            this.owner.actionModeView.setAlpha(0.0f);
            DelegateImpl delegateImpl2 = this.owner;
            ViewAnimatorHandle fadeAnimation = ViewAnimations.animate(delegateImpl2.actionModeView);
            fadeAnimation.alpha(1.0f);
            delegateImpl2.fadeAnimation = fadeAnimation;
            this.owner.fadeAnimation.setListener(new RevealAnimatorListener(this));
            // The animated path ends here and leaves visibility to RevealAnimatorListener; only
            // the immediate path sets alpha and visibility below.
            return;
        }
        this.owner.actionModeView.setAlpha(1.0f);
        // 0 is View.VISIBLE.
        this.owner.actionModeView.setVisibility(0);
    }
}
