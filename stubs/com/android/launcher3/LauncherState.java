/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.LauncherState (host code, not rebuilt here): the
 * launcher's UI states; only the states the project uses.
 */
package com.android.launcher3;

public class LauncherState {
    public static final LauncherState NORMAL = new LauncherState();
    public static final LauncherState ALL_APPS = new LauncherState();

    public static final LauncherState OVERVIEW = new LauncherState();

    /** Editing the home screen's pages (the long-press menu's "edit page"). */
    public static final LauncherState EDIT_PAGE = new LauncherState();
}
