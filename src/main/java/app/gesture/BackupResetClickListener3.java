/*
 * Click listener that forwards every click, with the clicked view, to the backup-reset activity's
 * select-backup handler, keeping the activity for that purpose.
 */
package app.gesture;

import android.view.View;

import projekt.launcher.activities.backupreset.BackupResetActivity;

public final class BackupResetClickListener3 implements View.OnClickListener {
    private final BackupResetActivity activity;

    public BackupResetClickListener3(BackupResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onSelectBackupClicked(view);
    }
}
