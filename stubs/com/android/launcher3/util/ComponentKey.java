/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.util.ComponentKey (host code, not rebuilt here):
 * an app component together with the user profile it belongs to.
 */
package com.android.launcher3.util;

import android.content.ComponentName;
import android.os.UserHandle;

/**
 * Defines no equals or hashCode, so two keys for the same component and user are not equal, unlike
 * the host's, which compares both fields.
 */
public class ComponentKey {
    public final ComponentName componentName;
    public final UserHandle user;

    public ComponentKey(ComponentName componentName, UserHandle user) {
        this.componentName = componentName;
        this.user = user;
    }
}
