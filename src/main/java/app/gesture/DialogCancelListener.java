/*
 * Links the prompt sheet's cancel event to the authenticator, which gets the dialog through
 * onDismiss.
 */
package app.gesture;

import android.content.DialogInterface;

/**
 * Stops the pending fingerprint read when the prompt sheet is cancelled.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    private final FingerprintAuthenticator authenticator;

    public DialogCancelListener(FingerprintAuthenticator authenticator) {
        this.authenticator = authenticator;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Only runs on cancel (back or outside tap), not on every dismissal of the sheet.
        authenticator.onDismiss(dialog);
    }
}
