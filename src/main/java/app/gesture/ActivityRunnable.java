/*
 * Runnable wrapper that shows the restore-finished toast for one activity through
 * UiThreadHelper.showRestoreToast.
 */
package app.gesture;

import android.app.Activity;

import com.android.launcher3.util.UiThreadHelper;

/**
 * Posted on the UI thread once a backup has been restored: tells the user the restore succeeded.
 */
public class ActivityRunnable implements Runnable {
    public final Activity activity;

    public ActivityRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UiThreadHelper.showRestoreToast(activity);
    }
}
