/*
 * Drives the intro screen's reveal around an Animator. On start it shows the progress view, hides
 * the title and schedules nextView for 3.5 s later. On end it swaps the progress view for the
 * title and fades in three buttons. Finally, 2 s after the end, it asks the hosting IntroActivity
 * for the next screen. Cancel and repeat do nothing.
 */
package app.gesture;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import projekt.launcher.activities.IntroActivity;

public class IntroAnimationListener implements Animator.AnimatorListener {

    public final WelcomeFragment host;
    public final View progressView;
    public final View titleView;
    public final View nextView;
    public final View firstButton;
    public final View secondButton;
    public final View thirdButton;

    /**
     * The cast requires the host fragment to be attached to an IntroActivity when this runs;
     * otherwise it throws.
     */
    public void finishIntro() {
        ((IntroActivity) host.getActivity()).launchNextScreen();
    }

    public void handleClick(final View view) {
        WelcomeFragment.onViewClick(host, view);
    }

    public IntroAnimationListener(final WelcomeFragment host,
                                  final View progressView,
                                  final View titleView,
                                  final View nextView,
                                  final View firstButton,
                                  final View secondButton,
                                  final View thirdButton) {
        this.host = host;
        this.progressView = progressView;
        this.titleView = titleView;
        this.nextView = nextView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    @Override
    public void onAnimationCancel(final Animator animation) {
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        progressView.setVisibility(View.GONE);

        // Each view gets its own Animation instance, since the buttons need different durations.
        Animation fadeInAnim = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnim.setInterpolator(new DecelerateInterpolator());
        fadeInAnim.setDuration(1000L);

        titleView.setVisibility(View.VISIBLE);
        titleView.setAnimation(fadeInAnim);

        Animation fadeInAnim1 = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnim1.setInterpolator(new DecelerateInterpolator());
        fadeInAnim1.setDuration(1000L);

        Animation fadeInAnim2 = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnim2.setInterpolator(new DecelerateInterpolator());
        fadeInAnim2.setDuration(2000L);

        Animation fadeInAnim3 = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnim3.setInterpolator(new DecelerateInterpolator());
        fadeInAnim3.setDuration(3000L);

        firstButton.setVisibility(View.VISIBLE);
        secondButton.setVisibility(View.VISIBLE);
        thirdButton.setVisibility(View.VISIBLE);

        // All three fades start together but last 1000, 2000 and 3000 ms, so the buttons reach
        // full opacity one after another.
        firstButton.setAnimation(fadeInAnim1);
        secondButton.setAnimation(fadeInAnim2);
        thirdButton.setAnimation(fadeInAnim3);

        // A Handler built without a Looper argument posts to the calling thread's looper.
        // finishIntro fires 2000 ms after the end, while the third button's 3000 ms fade is still
        // running.
        new Handler().postDelayed(new ActionRunnable(this::finishIntro), 2000L);
    }

    @Override
    public void onAnimationRepeat(final Animator animation) {
    }

    @Override
    public void onAnimationStart(final Animator animation) {
        progressView.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.GONE);
        // ShowViewRunnable is given this listener and nextView and runs 3500 ms after the
        // animation starts.
        new Handler().postDelayed(new ShowViewRunnable(
                this, nextView), 3500L);
    }
}
