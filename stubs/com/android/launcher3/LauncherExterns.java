/*
 * Stand-in for AOSP Launcher3's LauncherExterns (host program, not rebuilt here): what a launcher
 * variant may change in the launcher. Only the member the project calls.
 */
package com.android.launcher3;

public interface LauncherExterns {
    void setLauncherCallbacks(LauncherCallbacks callbacks);
}
