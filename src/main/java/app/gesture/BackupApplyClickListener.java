/*
 * Click listener that forwards the backup button tap, with its view, to
 * BackupActivity.onBackupClick.
 */
package app.gesture;

import android.view.View;

import projekt.launcher.activities.backupreset.BackupActivity;

/**
 * "Back up" button of the backup screen.
 */
public final class BackupApplyClickListener implements View.OnClickListener {
    private final BackupActivity activity;

    public BackupApplyClickListener(BackupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackupClick(view);
    }
}
