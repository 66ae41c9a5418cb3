/*
 * Order matters: the restoring activity finishes first, then the whole launcher restarts to reload
 * restored state.
 */
package app.gesture;

import android.app.Activity;

import com.android.launcher3.Utilities;

/**
 * Runs shortly after a restore: closes the restoring screen and reloads the launcher so the
 * restored settings and home screen are read again.
 */
public class DelayedActivityTask implements Runnable {
    public final Activity activity;

    public DelayedActivityTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The activity finishes before the restart so it is not left open above the reloaded
        // launcher.
        activity.finish();
        Utilities.restartLauncher();
    }
}
