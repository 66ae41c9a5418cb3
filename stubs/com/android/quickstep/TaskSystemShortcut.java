/*
 * Stand-in for AOSP Quickstep's com.android.quickstep.TaskSystemShortcut (host code, not rebuilt
 * here): the entries of a recent task's menu (pin, split screen). The stand-in launcher has no recents
 * and no SystemUI connection; only the members the project calls.
 */
package com.android.quickstep;

import android.view.View;

import com.android.launcher3.BaseDraggingActivity;
import com.android.quickstep.views.RecentsView;
import com.android.quickstep.views.TaskView;
import com.android.systemui.shared.recents.ISystemUiProxy;

public class TaskSystemShortcut {

    public static class Pin extends TaskSystemShortcut {

        /** The "pin" entry was clicked: launches the task, then pins it. */
        public void onPinClicked(ISystemUiProxy proxy, TaskView taskView, BaseDraggingActivity activity,
                View view) {
        }

        /** The task's launch finished: pins the screen to it, or reports the failed launch. */
        public static void onPinTaskLaunched(ISystemUiProxy proxy, TaskView taskView, Boolean success) {
        }
    }

    public static class SplitScreen extends TaskSystemShortcut {

        /** Docks the task to one half of the screen. */
        public static void startSplitScreen(RecentsView recentsView, TaskView taskView) {
        }
    }
}
