/*
 * Stand-in for AOSP Launcher3's LauncherModel (host program, not rebuilt here): its background worker thread,
 * which the settings use for slow loads, and its reload calls. The stand-in launcher binds no apps or items,
 * so a reload has nothing to rebuild.
 */
package com.android.launcher3;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.UserHandle;

public class LauncherModel {
    private static HandlerThread sWorkerThread;

    public static synchronized Looper getWorkerLooper() {
        if (sWorkerThread == null) {
            sWorkerThread = new HandlerThread("launcher-loader");
            sWorkerThread.start();
        }
        return sWorkerThread.getLooper();
    }

    /** Reloads every app and home-screen item; the stand-in holds none. */
    public void forceReload(int synchronousBindPage) {
    }

    /** Reloads the apps of one user after their hidden state changed; the stand-in holds none. */
    public void onPackagesReload(UserHandle user) {
    }

    /** The launcher the model binds its items to; null while none runs. */
    public Launcher getCallback() {
        return LauncherAppState.INSTANCE == null ? null : LauncherAppState.INSTANCE.mLauncher;
    }
}
