/*
 * Click listener that holds the backup activity and the candidate package names, and passes both
 * with the tapped view to BackupResetActivity.showImportDialog.
 */
package app.gesture;

import android.view.View;

import java.util.List;

import projekt.launcher.activities.backupreset.BackupResetActivity;

/**
 * Import button of the backup screen: opens the chooser of installed launchers to import from.
 */
public final class ImportClickListener implements View.OnClickListener {
    private final BackupResetActivity activity;
    private final List<String> importPkgs;

    public ImportClickListener(BackupResetActivity activity, List<String> importPkgs) {
        this.activity = activity;
        // The list reference is kept rather than copied, so changes the caller makes before the
        // tap appear in the dialog.
        this.importPkgs = importPkgs;
    }

    @Override
    public final void onClick(View view) {
        activity.showImportDialog(importPkgs, view);
    }
}
