/*
 * Shows holder's view when an animation starts and sets it to the given visibility at the end,
 * unless the animation was cancelled first.
 */
package app.gesture;

import android.view.View;

public class VisibilityAnimatorListener extends AnimatorListenerBase {

    public final ContentView holder;
    public final int visibility;
    public boolean cancelled = false;

    public VisibilityAnimatorListener(ContentView holder, int visibility) {
        this.holder = holder;
        this.visibility = visibility;
    }

    @Override
    public void onAnimationCancel(View view) {
        // This flag is never cleared, so after a cancel the view stays visible from
        // onAnimationStart.
        cancelled = true;
    }

    @Override
    public void onAnimationStart(View view) {
        holder.view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(View view) {
        if (!cancelled) {
            holder.view.setVisibility(visibility);
        }
    }
}
