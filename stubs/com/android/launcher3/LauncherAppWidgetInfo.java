/*
 * Stand-in for AOSP Launcher3's LauncherAppWidgetInfo (host program, not rebuilt here): a widget
 * placed on the home screen. Only the members the project uses.
 */
package com.android.launcher3;

import android.content.ComponentName;

public class LauncherAppWidgetInfo extends ItemInfo {
    public ComponentName providerName;
}
