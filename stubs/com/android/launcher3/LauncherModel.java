/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.LauncherModel (host code, not rebuilt here). The
 * stand-in launcher loads no workspace or app list, so the reload requests have nothing to redo; only
 * the members the project calls.
 */
package com.android.launcher3;

import android.os.UserHandle;

public class LauncherModel {

    /** Reloads the model; the stand-in holds no loaded items. */
    public void forceReload(int synchronousBindPage) {
    }

    /** Re-reads the apps of one user profile; the stand-in holds no app list. */
    public void onPackagesReload(UserHandle user) {
    }
}
