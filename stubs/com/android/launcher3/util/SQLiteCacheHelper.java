/*
 * Stand-in for AOSP Launcher3's util.SQLiteCacheHelper (host program, not rebuilt here): a cache
 * database file of the launcher, whose cache table can be cleared. Only the members the project
 * and the other stand-ins call.
 */
package com.android.launcher3.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.android.launcher3.LauncherAppState;

public class SQLiteCacheHelper {
    private final LauncherAppState mApp;
    private final String mName;
    private final String mTableName;
    private SQLiteDatabase mDb;

    public SQLiteCacheHelper(LauncherAppState app, String name, String tableName) {
        mApp = app;
        mName = name;
        mTableName = tableName;
    }

    public String getDatabasePath() {
        return mApp.mContext.getDatabasePath(mName).getPath();
    }

    /** The database, opened (and made when missing) on first use. */
    public SQLiteDatabase getDatabase() {
        if (mDb == null || !mDb.isOpen()) {
            mDb = mApp.mContext.openOrCreateDatabase(mName, Context.MODE_PRIVATE, null);
        }
        return mDb;
    }

    /**
     * Drops the cached data; the launcher builds it again when needed. Other tables of the file
     * stay.
     */
    public void clear() {
        // This leaves the table missing, whereas the launcher's helper drops it and creates it
        // again, empty, at once.
        getDatabase().execSQL("DROP TABLE IF EXISTS " + mTableName);
    }
}
