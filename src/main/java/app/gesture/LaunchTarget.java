/*
 * Builds a MAIN/LAUNCHER intent for the key's component once, at construction.
 */
package app.gesture;

import android.content.Intent;

import com.android.launcher3.util.ComponentKey;

/**
 * The app a search result points at, with the intent that opens it the way a launcher icon does.
 */
public class LaunchTarget {
    public final Intent intent;

    public LaunchTarget(ComponentKey key) {
        // NEW_TASK lets a non-activity context start the intent, and RESET_TASK_IF_NEEDED brings
        // an existing task back to its root as a home-screen tap would.
        intent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(key.componentName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }
}
