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

    // area: launcherui
    /** The cached icon data of one launcher activity, with the user's custom icon if any. */
    public static class CacheEntry {
        public boolean hasCustomIcon;
        public String customIconName;
        public String customIconPackPackageName;
    }

    private final java.util.Map<android.content.ComponentName, CacheEntry> mEntries = new java.util.HashMap<>();

    /** The entry of an activity, or null when the activity is null or has no entry yet. */
    public CacheEntry getCacheEntry(android.content.pm.LauncherActivityInfo info) {
        return info == null ? null : mEntries.get(info.getComponentName());
    }
}
