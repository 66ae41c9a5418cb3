/*
 * Runs one restore on a worker thread. The check box choices are read when the thread object is
 * made. run calls UiThreadHelper.restoreBackup and records an IOException as a failure. It then
 * posts a TargetRunnable, which calls onPostedRun on the UI thread.
 */
package app.gesture;

import android.util.Log;

import com.android.launcher3.util.UiThreadHelper;

import java.io.IOException;

import projekt.launcher.activities.backupreset.RestoreActivity;

/**
 * Restores the parts of the backup that are ticked (and present in the file) off the UI thread,
 * then posts onPostedRun back to it.
 */
public class RestoreFileThread extends Thread {
    private final RestoreActivity activity;
    private final String path;
    private final boolean wallpaper;
    private final boolean prefs;
    private final boolean launcher;
    /**
     * Set on the worker before the post and read only after it, in onPostedRun.
     */
    private boolean failed;

    public RestoreFileThread(RestoreActivity activity, String path) {
        this.activity = activity;
        this.path = path;
        // Read on the UI thread, where the thread is made
        this.wallpaper = activity.wallpaperCheckBox.isEnabled() && activity.wallpaperCheckBox.isChecked();
        this.prefs = activity.settingsCheckBox.isEnabled() && activity.settingsCheckBox.isChecked();
        this.launcher = activity.homescreenCheckBox.isEnabled() && activity.homescreenCheckBox.isChecked();
    }

    @Override
    public void run() {
        try {
            UiThreadHelper.restoreBackup(activity, path, wallpaper, prefs, launcher);
        } catch (IOException e) {
            Log.e(RestoreActivity.TAG, "Restore failed", e);
            failed = true;
        }
        // Posted whether or not the restore failed, so the progress dialog is dismissed in both
        // cases.
        activity.runOnUiThread(new TargetRunnable(this));
    }

    /**
     * On the UI thread after the restore: closes the progress dialog; a file that could not be
     * restored is reported as invalid and the screen closes.
     */
    public void onPostedRun() {
        activity.progressDialog.dismiss();
        // Clearing the field drops the activity's reference to the dismissed dialog.
        activity.progressDialog = null;
        if (failed) {
            RestoreActivity.LoadBackupTask.showInvalidBackupError(activity);
        }
    }
}
