/*
 * Stand-in for Launcher3's LauncherAppTransitionManager (host program, not rebuilt here): the app
 * open/close transitions. Like the host, the class is read from the resource string
 * app_transition_manager_class, so the project's manager replaces the default one.
 */
package com.android.launcher3;

import android.content.Context;
import android.text.TextUtils;

import projekt.launcher.R;

public abstract class LauncherAppTransitionManager {

    public static LauncherAppTransitionManager newInstance(Context context) {
        String className = context.getString(R.string.app_transition_manager_class);
        if (TextUtils.isEmpty(className)) {
            return new LauncherAppTransitionManagerImpl(context);
        }
        try {
            return (LauncherAppTransitionManager) Class.forName(className)
                    .getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            // This stub throws here; Launcher3's lookup logs the failure and falls back to the
            // default manager.
            throw new IllegalStateException("Cannot create " + className, e);
        }
    }
}
