/*
 * Stand-in for AOSP Quickstep's com.android.quickstep.views.TaskView (host code, not rebuilt here): a
 * recent task's card in overview. The stand-in launcher has no recents; only the members the project
 * calls.
 */
package com.android.quickstep.views;

import android.view.View;

public class TaskView {

    /** The curve of the card's scale and fade while overview scrolls. */
    public static float interpolate(float x) {
        return (float) -Math.cos(x * Math.PI) / 2f + .5f;
    }

    /** The task's launch finished, successfully or not. */
    public void onTaskResult(Boolean success) {
    }

    /** Long press on the card; the stand-in has no card menu, so the press is not consumed. */
    public boolean onTaskLongClick(View view) {
        return false;
    }
}
