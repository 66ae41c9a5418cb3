/*
 * Click listener made for each backup row that captures the backup's title and file path, and
 * hands them, with the clicked view, to the view holder's shareBackup.
 */
package app.gesture;

import android.view.View;

import projekt.launcher.activities.backupreset.BackupResetActivity;

/**
 * "Share" row of a backup's bottom sheet.
 */
public final class ShareClickListener implements View.OnClickListener {
    private final BackupResetActivity.BackupAdapter.BackupViewHolder owner;
    private final String title;
    private final String backupPath;

    public ShareClickListener(BackupResetActivity.BackupAdapter.BackupViewHolder owner, String title, String backupPath) {
        this.owner = owner;
        this.title = title;
        this.backupPath = backupPath;
    }

    @Override
    public final void onClick(View view) {
        owner.shareBackup(title, backupPath, view);
    }
}
