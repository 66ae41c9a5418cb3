/*
 * Bridges fingerprint authentication events to a dialog and a BiometricCallback. Each event first
 * updates the host's dialog text, or dismisses the dialog on success. It then queues a matching
 * task (error, failed or succeeded) through BiometricPromptManager.runSafely, so the callback sees
 * every outcome. Help events are reported to the callback as errors with the same code and
 * message.
 */
package app.gesture;

import android.app.Dialog;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat.AuthenticationResult;

import projekt.launcher.R;
import projekt.launcher.biometrics.BiometricCallback;

public class FingerprintAuthCallback extends FingerprintManagerCompat.AuthenticationCallback {
    public final FingerprintAuthenticator host;
    public final BiometricCallback callback;

    public FingerprintAuthCallback(FingerprintAuthenticator host, BiometricCallback headers) {
        super();
        this.host = host;
        this.callback = headers;
    }

    @Override
    public void onAuthenticationError(int i, CharSequence charSequence) {
        super.onAuthenticationError(i, charSequence);
        // The platform's error message is shown directly in the dialog before the callback is
        // told.
        FingerprintAuthenticator.setDialogText(this.host, String.valueOf(charSequence));
        BiometricPromptManager.runSafely(new BiometricErrorTask(this.callback, i, charSequence));
    }

    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        FingerprintAuthenticator fingerprintAuthenticator = this.host;
        // A rejected fingerprint carries no message, so the dialog shows the app's own failure
        // string.
        fingerprintAuthenticator.setDialogText(fingerprintAuthenticator, fingerprintAuthenticator.context.getString(R.string.biometric_failed));
        BiometricCallback biometricCallback = this.callback;
        BiometricPromptManager.runSafely(new BiometricFailedTask(biometricCallback));
    }

    @Override
    public void onAuthenticationHelp(int i, CharSequence charSequence) {
        FingerprintAuthenticator fingerprintAuthenticator;
        String string;
        super.onAuthenticationHelp(i, charSequence);
        // For help code 5 only, the dialog shows the app's touch prompt instead of the platform
        // text. Every other code shows the platform's message.
        if (i != 5) {
            fingerprintAuthenticator = this.host;
            string = charSequence.toString();
        } else {
            fingerprintAuthenticator = this.host;
            string = fingerprintAuthenticator.context.getString(R.string.biometric_touch);
        }
        fingerprintAuthenticator.setDialogText(fingerprintAuthenticator, string);
        // The callback still receives the original code and platform message, even when the dialog
        // showed the replacement text.
        BiometricPromptManager.runSafely(new BiometricErrorTask(this.callback, i, charSequence));
    }

    @Override
    public void onAuthenticationSucceeded(AuthenticationResult authenticationResult) {
        super.onAuthenticationSucceeded(authenticationResult);
        Dialog dialog = this.host.dialog;
        // The dialog may never have been created, so it is dismissed only when present.
        if (dialog != null) {
            dialog.dismiss();
        }
        BiometricCallback biometricCallback = this.callback;
        BiometricPromptManager.runSafely(new BiometricSucceededTask(biometricCallback));
    }
}
