/*
 * Stand-in for AOSP Launcher3's LauncherProvider (host program, not rebuilt here): owner of the
 * home-screen database launcher.db. Only the member the project calls.
 */
package com.android.launcher3;

/**
 * A plain object here; Launcher3's LauncherProvider is a ContentProvider.
 */
public class LauncherProvider {
    private final LauncherAppState mApp;

    public LauncherProvider(LauncherAppState app) {
        mApp = app;
    }

    public String getDatabasePath() {
        return mApp.mContext.getDatabasePath("launcher.db").getPath();
    }

    /** Drops the home-screen database, so the next load starts from an empty one. */
    public void clearDb() {
        mApp.mContext.deleteDatabase("launcher.db");
    }
}
