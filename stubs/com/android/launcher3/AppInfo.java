/*
 * Stand-in for AOSP Launcher3's AppInfo (host program, not rebuilt here): one app of the drawer, with its
 * label and icon. Only the members the project calls.
 */
package com.android.launcher3;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.graphics.Bitmap;
import android.os.UserHandle;

public class AppInfo extends ItemInfo {
    public CharSequence title;
    /** Loaded on first use. */
    public Bitmap iconBitmap;
    public final ComponentName componentName;
    public final UserHandle user;

    public AppInfo(Context context, LauncherActivityInfo info, UserHandle user) {
        this.componentName = info.getComponentName();
        this.user = user;
    }
}
