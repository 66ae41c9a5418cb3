/*
 * Background thread that runs BackupActivity.createBackup with the title typed into the screen.
 */
package app.gesture;

import android.util.Log;

import java.io.IOException;

import projekt.launcher.activities.backupreset.BackupActivity;

/**
 * Writes the backup off the UI thread; BackupActivity.createBackup reports success itself, a failure
 * only closes the progress dialog.
 */
public class BackupWorkerThread extends Thread {
    private final BackupActivity activity;
    private final String title;

    public BackupWorkerThread(BackupActivity activity) {
        this.activity = activity;
        // Read on the UI thread, where the thread is made
        this.title = activity.titleInput.getText().toString();
    }

    @Override
    public void run() {
        try {
            // On success, this thread does nothing more itself.
            BackupActivity.createBackup(activity, title);
        } catch (IOException e) {
            Log.e(BackupActivity.logTag, "Backup failed", e);
            // Dialogs may only be touched on the UI thread, so the dismissal is posted there. No
            // error message is shown beyond the log entry.
            activity.runOnUiThread(activity.progressDialog::dismiss);
        }
    }
}
