/*
 * Stand-in for AOSP Launcher3's util.SQLiteCacheHelper (host program, not rebuilt here): a cache
 * database file of the launcher. Only the member the project calls.
 */
package com.android.launcher3.util;

import com.android.launcher3.LauncherAppState;

public class SQLiteCacheHelper {
    private final LauncherAppState mApp;
    private final String mName;

    public SQLiteCacheHelper(LauncherAppState app, String name) {
        mApp = app;
        mName = name;
    }

    public String getDatabasePath() {
        return mApp.mContext.getDatabasePath(mName).getPath();
    }

    /** Drops the cached data; the launcher builds it again when needed. */
    public void clear() {
        mApp.mContext.deleteDatabase(mName);
    }
}
