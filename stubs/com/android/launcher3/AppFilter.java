/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.AppFilter (host code, not rebuilt here): decides
 * which app components the launcher lists; the host shows every app.
 */
package com.android.launcher3;

import android.content.ComponentName;

public class AppFilter {

    public boolean shouldShowApp(ComponentName app) {
        return true;
    }
}
