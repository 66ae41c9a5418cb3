/*
 * Forwards the dialog's positive-button click, with the same dialog and button index, to the
 * settings activity's openPlayStore, so the activity handles the whole action.
 */
package common;

import android.content.DialogInterface;

import projekt.launcher.activities.SettingsActivity;

/**
 * Positive button of the "purchase verified" thank-you dialog: opens the launcher's store page.
 */
public final class AppreciationListener implements DialogInterface.OnClickListener {
    private final SettingsActivity activity;

    public AppreciationListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openPlayStore(dialog, which);
    }
}
