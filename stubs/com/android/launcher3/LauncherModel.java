/*
 * Stand-in for AOSP Launcher3's LauncherModel (host program, not rebuilt here): only its background worker
 * thread, which the settings use for slow loads.
 */
package com.android.launcher3;

import android.os.HandlerThread;
import android.os.Looper;

public class LauncherModel {
    private static HandlerThread sWorkerThread;

    public static synchronized Looper getWorkerLooper() {
        if (sWorkerThread == null) {
            sWorkerThread = new HandlerThread("launcher-loader");
            sWorkerThread.start();
        }
        return sWorkerThread.getLooper();
    }
}
