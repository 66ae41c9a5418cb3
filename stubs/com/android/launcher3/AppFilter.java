/*
 * Stand-in for AOSP Launcher3's AppFilter (host program, not rebuilt here): decides which apps the launcher
 * shows; the launcher's own filter shows every app.
 */
package com.android.launcher3;

import android.content.ComponentName;

public class AppFilter {
    public boolean shouldShowApp(ComponentName app) {
        return true;
    }
}
