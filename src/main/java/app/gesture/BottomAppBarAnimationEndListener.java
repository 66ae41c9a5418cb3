/*
 * Sets the bottom app bar's MjuzJmfPrOcRjX field to null when the animation it listens to ends;
 * other animator events keep the adapter's empty defaults.
 */
package app.gesture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarAnimationEndListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public BottomAppBarAnimationEndListener(BottomAppBar bottomAppBar) {
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        bottomAppBar.MjuzJmfPrOcRjX = null;
    }
}
