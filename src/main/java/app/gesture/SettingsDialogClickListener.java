/*
 * Single shared click listener that forwards each dialog click, with the dialog and the clicked
 * index, to SettingsActivity.dismissDialog.
 */
package app.gesture;

import android.content.DialogInterface;

import projekt.launcher.activities.SettingsActivity;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {

    public static final SettingsDialogClickListener INSTANCE = new SettingsDialogClickListener();

    private SettingsDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SettingsActivity.dismissDialog(dialogInterface, i);
    }
}
