/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.compat.LauncherAppsCompat (host code, not rebuilt
 * here): forwards to the platform LauncherApps; only the members the project calls.
 */
package com.android.launcher3.compat;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.UserHandle;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;

public class LauncherAppsCompat {
    private static LauncherAppsCompat instance;

    private final LauncherApps launcherApps;

    private LauncherAppsCompat(Context context) {
        launcherApps = context.getSystemService(LauncherApps.class);
    }

    public static synchronized LauncherAppsCompat getInstance(Context context) {
        if (instance == null) {
            instance = new LauncherAppsCompat(context.getApplicationContext());
        }
        return instance;
    }

    public void startActivityForProfile(ComponentName component, UserHandle user, Rect sourceBounds,
                                        Bundle opts) {
        launcherApps.startMainActivity(component, user, sourceBounds, opts);
    }

    /** The launcher activity of the intent's component in the user's profile, or null. */
    public LauncherActivityInfo resolveActivity(Intent intent, UserHandle user) {
        ComponentName component = intent.getComponent();
        // Only intents naming a component resolve here; Launcher3 hands the whole intent to
        // LauncherApps.resolveActivity.
        if (component != null) {
            for (LauncherActivityInfo info : launcherApps.getActivityList(component.getPackageName(), user)) {
                if (component.equals(info.getComponentName())) {
                    return info;
                }
            }
        }
        return null;
    }

    public void showAppDetailsForProfile(ComponentName component, UserHandle user, Rect sourceBounds,
                                         Bundle opts) {
        launcherApps.startAppDetailsActivity(component, user, sourceBounds, opts);
    }
}
