/*
 * Stand-in for AOSP Quickstep's com.android.quickstep.util.TaskViewDrawable (host code, not rebuilt
 * here): a recent task's snapshot drawn while it animates into its icon. Only the members the project
 * calls.
 */
package com.android.quickstep.util;

import android.animation.ValueAnimator;

public class TaskViewDrawable {

    /** Moves and fades the snapshot for the animator's progress; the stand-in has no snapshot. */
    public void applyAnimationUpdate(ValueAnimator animator) {
    }
}
