/*
 * One shared instance suffices because the listener holds no state, and the private constructor
 * keeps it the only one. Each click passes the dialog and button index to the static
 * SettingsActivity.onCancelClicked.
 */
package common;

import android.content.DialogInterface;

import projekt.launcher.activities.SettingsActivity;

/**
 * OK button of the "purchase verification failed" dialog: closes it.
 */
public final class VerificationFailedListener implements DialogInterface.OnClickListener {
    public static final VerificationFailedListener INSTANCE = new VerificationFailedListener();

    private VerificationFailedListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingsActivity.onCancelClicked(dialog, which);
    }
}
