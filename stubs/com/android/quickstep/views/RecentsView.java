/*
 * Stand-in for AOSP Quickstep's com.android.quickstep.views.RecentsView (host code, not rebuilt here):
 * overview, the scrolling list of recent task cards. The stand-in launcher has no recents; only the
 * members the project calls.
 */
package com.android.quickstep.views;

import android.animation.ValueAnimator;

import com.android.launcher3.util.PendingAnimation;
import com.android.systemui.shared.recents.model.RecentsTaskLoadPlan;

import java.util.function.Consumer;

public class RecentsView {

    /** Starts the animation. */
    public static void runPendingAnimation(PendingAnimation animation) {
    }

    /** The launch of a task finished: reports the result and the failure to the task. */
    public static void onTaskLaunchResult(Consumer callback, TaskView taskView, Boolean success) {
    }

    /** The dismiss animation of the task at the index ended: removes the task when it succeeded. */
    public void onDismissAnimationEnd(boolean animated, TaskView taskView, int index,
            PendingAnimation.OnEndListener onEndListener) {
    }

    /** The launch animation of the task ended: launches it when the animation succeeded. */
    public void onLaunchAnimationEnd(Consumer callback, TaskView taskView,
            PendingAnimation.OnEndListener onEndListener) {
    }

    /** Shows the cards of the loaded recent tasks; the stand-in shows none. */
    public void applyLoadPlan(RecentsTaskLoadPlan loadPlan) {
    }

    /** One frame of the cards' animation. */
    public void onRecentsUpdate(int index, boolean[] flags, ValueAnimator animator) {
    }

    /** Receives the cards' scroll state. */
    public interface PageCallbacks {
    }

    /** Where a card is while overview scrolls. */
    public static class ScrollState {
    }
}
