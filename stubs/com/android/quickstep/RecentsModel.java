/*
 * Stand-in for AOSP Quickstep's com.android.quickstep.RecentsModel (host code, not rebuilt here): the
 * recent tasks and their thumbnails. The stand-in launcher has no access to the system's recents, so
 * it loads none; only the members the project calls.
 */
package com.android.quickstep;

import android.content.Context;

import java.util.function.Consumer;

public class RecentsModel {
    private static RecentsModel INSTANCE;

    public static RecentsModel getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new RecentsModel();
        }
        return INSTANCE;
    }

    /** Loads the recent tasks in the range and passes the plan to the callback; there are none. */
    public void loadTasks(int fromIndex, int numTasks, Consumer callback) {
    }
}
