/*
 * Dialog button listener that forwards the dialog and the index of the pressed button to
 * IntegrationsFragment.openGoogleCompanionUrl.
 */
package app.gesture;

import android.content.DialogInterface;

/**
 * Opens the Google companion app's page from its dialog.
 */
public final class GoogleCompanionClickListener implements DialogInterface.OnClickListener {
    private final IntegrationsFragment target;

    public GoogleCompanionClickListener(IntegrationsFragment target) {
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        target.openGoogleCompanionUrl(dialog, which);
    }
}
