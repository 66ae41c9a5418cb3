/*
 * Click listener that forwards the restore button tap, with its view, to
 * RestoreActivity.startRestore.
 */
package app.gesture;

import android.view.View;

import projekt.launcher.activities.backupreset.RestoreActivity;

/**
 * "Restore" button of the restore screen.
 */
public final class ApplyBackupListener implements View.OnClickListener {
    private final RestoreActivity activity;

    public ApplyBackupListener(RestoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startRestore(view);
    }
}
