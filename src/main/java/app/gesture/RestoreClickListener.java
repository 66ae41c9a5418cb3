/*
 * A click listener bound to one backup path and three flags: wallpaper, preferences and database.
 * A click hands the path, the flags and the clicked view to the holder's restoreBackup. Which
 * parts are restored is therefore fixed when the listener is built, not at click time.
 */
package app.gesture;

import android.view.View;

import projekt.launcher.activities.backupreset.BackupResetActivity;

/**
 * "Restore" row of a backup's bottom sheet: restores the parts the file contains.
 */
public final class RestoreClickListener implements View.OnClickListener {
    private final BackupResetActivity.BackupAdapter.BackupViewHolder owner;
    private final String backupPath;
    private final boolean wallpaper;
    private final boolean prefs;
    private final boolean database;

    public RestoreClickListener(BackupResetActivity.BackupAdapter.BackupViewHolder owner, String backupPath,
                                boolean wallpaper, boolean prefs, boolean database) {
        this.owner = owner;
        this.backupPath = backupPath;
        this.wallpaper = wallpaper;
        this.prefs = prefs;
        this.database = database;
    }

    @Override
    public final void onClick(View view) {
        owner.restoreBackup(backupPath, wallpaper, prefs, database, view);
    }
}
