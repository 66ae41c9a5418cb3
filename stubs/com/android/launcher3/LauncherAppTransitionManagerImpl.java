/*
 * Stand-in for Quickstep's LauncherAppTransitionManagerImpl (host program, not rebuilt here): the
 * animations of an app opening from a home-screen icon and of its window closing back to home.
 * The stand-in has no window surfaces to move, so the window animators only run their timing;
 * the icon and the workspace are animated as views. Only the members the project uses.
 */
package com.android.launcher3;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.ActivityOptions;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.android.systemui.shared.system.RemoteAnimationTargetCompat;

public class LauncherAppTransitionManagerImpl extends LauncherAppTransitionManager {
    private static final long DURATION = 336;

    protected final Launcher mLauncher;
    /** The icon the last app was opened from. */
    protected View mOpeningView;

    public LauncherAppTransitionManagerImpl(Context context) {
        mLauncher = Launcher.getLauncher(context);
    }

    /** The options of an app started from the icon v; the launcher hides while the app opens. */
    public ActivityOptions getActivityLaunchOptions(Launcher launcher, View v) {
        mOpeningView = v;
        launcher.setForceInvisible(true);
        // A plain scale-up animation here; Quickstep starts the app with a remote animation that
        // it runs itself.
        return ActivityOptions.makeScaleUpAnimation(v, 0, 0, v.getWidth(), v.getHeight());
    }

    /** The app's window closes: by default the home screen fades back in. */
    public Animator getClosingWindowAnimators(RemoteAnimationTargetCompat[] targets) {
        // The targets are ignored and only the workspace fades in; Quickstep's closing animation
        // moves the closing app's window surface.
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(mLauncher.getWorkspace(), View.ALPHA, 0f, 1f);
        fadeIn.setDuration(DURATION);
        return fadeIn;
    }

    /** The bounds of the opening or closing app window. */
    protected Rect getWindowTargetBounds(RemoteAnimationTargetCompat[] targets) {
        for (RemoteAnimationTargetCompat target : targets) {
            if (target.mode == RemoteAnimationTargetCompat.MODE_CLOSING
                    || target.mode == RemoteAnimationTargetCompat.MODE_OPENING) {
                return target.sourceContainerBounds;
            }
        }
        return new Rect(0, 0, mLauncher.getDeviceProfile().widthPx, mLauncher.getDeviceProfile().heightPx);
    }

    /** The icon grows to the window's size; reversed, it shrinks back from it. */
    protected void playIconAnimators(AnimatorSet appOpenAnimator, View v, Rect windowTargetBounds,
                                     boolean toggleVisibility) {
        float scale = v.getWidth() == 0 ? 1f : (float) windowTargetBounds.width() / v.getWidth();
        float from = toggleVisibility ? scale : 1f;
        float to = toggleVisibility ? 1f : scale;
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(v, View.SCALE_X, from, to);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(v, View.SCALE_Y, from, to);
        scaleX.setDuration(DURATION);
        scaleY.setDuration(DURATION);
        appOpenAnimator.play(scaleX).with(scaleY);
    }

    /** Moves the app's window between the icon and its bounds (reversed when closing). */
    protected Animator getOpeningWindowAnimators(View v, RemoteAnimationTargetCompat[] targets,
                                                 Rect windowTargetBounds, boolean toggleVisibility) {
        ValueAnimator window = toggleVisibility ? ValueAnimator.ofFloat(1f, 0f) : ValueAnimator.ofFloat(0f, 1f);
        window.setDuration(DURATION);
        return window;
    }
}
