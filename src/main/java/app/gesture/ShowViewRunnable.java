/*
 * Runnable that shows a hidden view with a one-second decelerating alpha fade and sends its clicks
 * to the intro animation listener.
 */
package app.gesture;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

/**
 * Fades in the welcome screen's next view and lets a tap on it go through the intro listener.
 */
public final class ShowViewRunnable implements Runnable {
    private final IntroAnimationListener listener;
    private final View view;

    public ShowViewRunnable(IntroAnimationListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void run() {
        Animation fadeInAnim = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnim.setInterpolator(new DecelerateInterpolator());
        fadeInAnim.setDuration(1000L);
        // The view is made visible first, so it is drawn and the attached fade plays from fully
        // transparent.
        view.setVisibility(View.VISIBLE);
        view.setAnimation(fadeInAnim);
        view.setOnClickListener(listener::handleClick);
    }
}
