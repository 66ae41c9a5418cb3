/*
 * Stand-in for AOSP Quickstep's com.android.quickstep.QuickScrubController (host code, not rebuilt
 * here): steps through the recent tasks while the quick-scrub gesture runs. The stand-in launcher has
 * no recents; only the members the project calls.
 */
package com.android.quickstep;

import com.android.quickstep.views.TaskView;

public class QuickScrubController {

    /** The launch of the task at the index finished, successfully or not. */
    public void handleTaskResult(TaskView taskView, int index, Boolean success) {
    }

    /** Snaps to the task at the index. */
    public void goToIndex(int index) {
    }
}
