/*
 * Forwards each click to the BackupResetActivity given at construction, calling its
 * onBackButtonClicked with the clicked view.
 */
package app.gesture;

import android.view.View;

import projekt.launcher.activities.backupreset.BackupResetActivity;

public final class BackupResetClickListener implements View.OnClickListener {
    private final BackupResetActivity activity;

    public BackupResetClickListener(BackupResetActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.activity.onBackButtonClicked(v);
    }
}
