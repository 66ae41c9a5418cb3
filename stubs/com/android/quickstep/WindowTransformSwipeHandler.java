/*
 * Stand-in for AOSP Quickstep's com.android.quickstep.WindowTransformSwipeHandler (host code, not
 * rebuilt here): moves the app window and the launcher while the swipe-up gesture runs. The stand-in
 * launcher receives no system gestures, so no swipe is ever in progress; only the members the
 * project calls.
 */
package com.android.quickstep;

import android.view.animation.Interpolator;

import com.android.launcher3.BaseDraggingActivity;
import com.android.systemui.shared.system.RemoteAnimationTargetCompat;

public class WindowTransformSwipeHandler {

    /** Animates the swipe's shift from start to end progress. */
    public void animateToProgress(float start, float end, long duration, long startDelay,
            Interpolator interpolator) {
    }

    /** Work the handler posted to itself. */
    public static void handlePostedRun(WindowTransformSwipeHandler handler) {
    }

    /** Updates the dim over the launcher for the current shift. */
    public static void updateDimAlpha(WindowTransformSwipeHandler handler) {
    }

    /** Runs the action pending until the gesture's state allows it. */
    public static void handlePendingAction(WindowTransformSwipeHandler handler) {
    }

    /** Runs the next step of the gesture's state machine. */
    public static void runPendingStep(WindowTransformSwipeHandler handler) {
    }

    /** Runs the action the finished swipe chose. */
    public static void runSwipeAction(WindowTransformSwipeHandler handler) {
    }

    /** The recents activity is ready for the gesture; false keeps waiting for it. */
    public static boolean onActivityReady(WindowTransformSwipeHandler handler,
            BaseDraggingActivity activity, Boolean alreadyOnHome) {
        return false;
    }

    /** Applies the progress to one window of the transition. */
    public static void applyTargetProgress(RemoteAnimationTargetCompat target, Float progress) {
    }

    /** The swipe ended. */
    public static void onSwipeEnd(WindowTransformSwipeHandler handler) {
    }

    /** A task the handler posted to itself. */
    public void runPostedTask() {
    }
}
