/*
 * Captures which parts the loaded backup holds: wallpaper, settings and workspace. run passes the
 * three flags in that order to LoadBackupTask.setCheckboxesEnabled, on whichever thread executes
 * the runnable, so the loader can hand the UI update to another thread.
 */
package app.gesture;

import projekt.launcher.activities.backupreset.RestoreActivity;

/**
 * Posted by the backup loader: enables the checkboxes of the parts the backup contains.
 */
public final class CheckboxUpdater implements Runnable {
    private final RestoreActivity activity;
    private final boolean wallpaper;
    private final boolean settings;
    private final boolean workspace;

    public CheckboxUpdater(RestoreActivity activity, boolean wallpaper, boolean settings, boolean workspace) {
        this.activity = activity;
        this.wallpaper = wallpaper;
        this.settings = settings;
        this.workspace = workspace;
    }

    @Override
    public final void run() {
        RestoreActivity.LoadBackupTask.setCheckboxesEnabled(activity, wallpaper, settings, workspace);
    }
}
