/*
 * When run, calls RestoreActivity.LoadBackupTask.showInvalidBackupError with the activity captured
 * at construction, which lets the call be posted and run later.
 */
package app.gesture;

import projekt.launcher.activities.backupreset.RestoreActivity;

/**
 * Posted by the backup loader when the file holds no restorable part.
 */
public final class InvalidBackupNotifier implements Runnable {
    private final RestoreActivity activity;

    public InvalidBackupNotifier(RestoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RestoreActivity.LoadBackupTask.showInvalidBackupError(activity);
    }
}
