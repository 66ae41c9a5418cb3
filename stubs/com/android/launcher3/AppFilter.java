/*
 * Stand-in for AOSP Launcher3's AppFilter (host program, not rebuilt here): decides which apps the launcher
 * shows; this base shows every app, the project's filter (R.string.app_filter_class) hides some.
 */
package com.android.launcher3;

import android.content.ComponentName;
import android.content.Context;

import projekt.launcher.R;

public class AppFilter {
    /** The filter class that R.string.app_filter_class names, like the host's override hook. */
    public static AppFilter newInstance(Context context) {
        String className = context.getString(R.string.app_filter_class);
        try {
            return (AppFilter) Class.forName(className).getConstructor(Context.class)
                    .newInstance(context);
        } catch (ReflectiveOperationException e) {
            // An unloadable class name throws here. Launcher3's override lookup falls back to this
            // base filter instead.
            throw new IllegalStateException("Cannot create " + className, e);
        }
    }

    public boolean shouldShowApp(ComponentName app) {
        return true;
    }
}
