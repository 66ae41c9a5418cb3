/*
 * Animator listener that sets the bottom app bar's nB4IhYgJ8F4d field back to null when its
 * animation ends; start, cancel and repeat events do nothing.
 */
package app.gesture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomBarAnimationListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomBar;

    public BottomBarAnimationListener(BottomAppBar bottomAppBar) {
        super();
        bottomBar = bottomAppBar;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        BottomAppBar bar = bottomBar;
        bar.nB4IhYgJ8F4d = null;
    }
}
