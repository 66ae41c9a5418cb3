/*
 * Click listener bound to one backup file in a backup list row. A click passes the file, the
 * anchor view captured at construction and the clicked view to the row holder's deleteBackup.
 */
package app.gesture;

import android.view.View;

import java.io.File;

import projekt.launcher.activities.backupreset.BackupResetActivity;

public final class BackupClickListener2 implements View.OnClickListener {

    private final BackupResetActivity.BackupAdapter.BackupViewHolder owner;
    private final File backupFile;
    private final View anchorView;

    public BackupClickListener2(BackupResetActivity.BackupAdapter.BackupViewHolder owner, File backupFile, View anchorView) {
        this.owner = owner;
        this.backupFile = backupFile;
        this.anchorView = anchorView;
    }

    @Override
    public final void onClick(View view) {
        this.owner.deleteBackup(this.backupFile, this.anchorView, view);
    }
}
