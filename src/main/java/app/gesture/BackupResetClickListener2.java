/*
 * Click listener that hands each click, with the clicked view, to the onBackupClicked method of
 * the activity captured at construction.
 */
package app.gesture;

import android.view.View;

import projekt.launcher.activities.backupreset.BackupResetActivity;

public final class BackupResetClickListener2 implements View.OnClickListener {
    private final BackupResetActivity activity;

    public BackupResetClickListener2(BackupResetActivity backupResetActivity) {
        this.activity = backupResetActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // No state of its own is kept, so every click is forwarded the same way.
        this.activity.onBackupClicked(view);
    }
}
