/*
 * Click listener that forwards the toolbar back tap, with its view, to BackupActivity.onBackClick.
 */
package app.gesture;

import android.view.View;

import projekt.launcher.activities.backupreset.BackupActivity;

/**
 * Back arrow in the backup screen's toolbar.
 */
public final class BackClickListener implements View.OnClickListener {
    private final BackupActivity activity;

    public BackClickListener(BackupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackClick(view);
    }
}
