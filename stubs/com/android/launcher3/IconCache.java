/*
 * Stand-in for AOSP Launcher3's IconCache (host program, not rebuilt here): holds the icon cache
 * database app_icons.db. Only the members the project calls.
 */
package com.android.launcher3;

import com.android.launcher3.util.SQLiteCacheHelper;

public class IconCache {
    public final SQLiteCacheHelper mIconDb;

    public IconCache(LauncherAppState app) {
        mIconDb = new SQLiteCacheHelper(app, "app_icons.db");
    }
}
