/*
 * Stand-in for AOSP Launcher3's WidgetPreviewLoader (host program, not rebuilt here): holds the
 * widget preview database widgetpreviews.db. Only the members the project calls.
 */
package com.android.launcher3;

import com.android.launcher3.util.SQLiteCacheHelper;

public class WidgetPreviewLoader {
    public final SQLiteCacheHelper mDb;

    public WidgetPreviewLoader(LauncherAppState app) {
        mDb = new SQLiteCacheHelper(app, "widgetpreviews.db", "shortcut_and_widget_previews");
    }
}
