/*
 * Reached through the ShowPopupRunnable's owner, shows the popup as the animation starts; at the
 * end it makes the popup fully opaque, clears the title view's animation callback and drops the
 * owner's title view reference.
 */
package app.gesture;

import android.view.View;

public class RevealAnimatorListener extends AnimatorListenerBase {
    public final ShowPopupRunnable holder;

    public RevealAnimatorListener(ShowPopupRunnable holder) {
        this.holder = holder;
    }

    @Override 
    public void onAnimationStart(View view) {
        this.holder.owner.popup.setVisibility(View.VISIBLE);
    }

    @Override 
    public void onAnimationEnd(View view) {
        this.holder.owner.popup.setAlpha(1.0f);
        this.holder.owner.titleView.setAnimationCallback(null);
        this.holder.owner.titleView = null;
    }
}
