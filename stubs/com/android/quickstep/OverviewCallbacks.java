/*
 * Stand-in for Quickstep's OverviewCallbacks (host program, not rebuilt here): called by the recents
 * screen. Like the host, the class is read from the resource string overview_callbacks_class, so
 * the project's callbacks replace these.
 */
package com.android.quickstep;

import android.content.Context;
import android.text.TextUtils;

import projekt.launcher.R;

public class OverviewCallbacks {

    public static OverviewCallbacks get(Context context) {
        String className = context.getString(R.string.overview_callbacks_class);
        if (TextUtils.isEmpty(className)) {
            return new OverviewCallbacks();
        }
        try {
            return (OverviewCallbacks) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + className, e);
        }
    }

    /** Recents closes the windows over the launcher; the stand-in launcher has none of its own. */
    public void closeAllWindows() {
    }
}
