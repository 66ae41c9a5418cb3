/*
 * Stand-in for SystemUI shared's com.android.systemui.shared.recents.model.BackgroundTaskLoader (host
 * library, not rebuilt here): loads recent tasks' icons and snapshots off the main thread. The
 * stand-in launcher has no recents; only the members the project calls.
 */
package com.android.systemui.shared.recents.model;

import android.graphics.drawable.Drawable;

public class BackgroundTaskLoader {

    /** Hands the loaded snapshot and icon to the task on the main thread; nothing is loaded here. */
    public static void deliverTaskData(Task task, ThumbnailData thumbnailData, Drawable icon) {
    }

    public interface OnIdleChangedListener {
        void onIdleChanged(boolean idle);
    }
}
