/*
 * Runnable carrying the finished backup file to the activity.
 */
package app.gesture;

import java.io.File;

import projekt.launcher.activities.backupreset.BackupActivity;

/**
 * Posted to the UI thread once the backup file is complete: closes the progress dialog, names the
 * file in a toast and leaves the screen.
 */
public final class BackupSuccessRunnable implements Runnable {
    private final BackupActivity activity;
    private final File backupFile;

    public BackupSuccessRunnable(BackupActivity activity, File backupFile) {
        this.activity = activity;
        this.backupFile = backupFile;
    }

    @Override
    public final void run() {
        // The dialog is dismissed before the activity closes, so it is not left attached to a
        // finishing window.
        activity.progressDialog.dismiss();
        activity.showSuccessToast(backupFile);
        activity.closeActivity();
    }
}
