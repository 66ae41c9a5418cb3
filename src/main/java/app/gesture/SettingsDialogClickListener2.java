/*
 * Stateless singleton dialog button listener that forwards every click, with its dialog and button
 * index, to the static SettingsActivity.onResetConfirmed.
 */
package app.gesture;

import android.content.DialogInterface;

import projekt.launcher.activities.SettingsActivity;

public final class SettingsDialogClickListener2 implements DialogInterface.OnClickListener {
    public static final SettingsDialogClickListener2 INSTANCE = new SettingsDialogClickListener2();

    private SettingsDialogClickListener2() {
    }
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        SettingsActivity.onResetConfirmed(dialog, which);
    }
}
