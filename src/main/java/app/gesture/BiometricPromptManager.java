package app.gesture;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import projekt.launcher.biometrics.BiometricCallback;

/**
 * Shows a biometric prompt after reporting missing prompt texts and unsupported device states to the callback.
 */
@TargetApi(23)
public abstract class BiometricPromptManager {
    /**
     * Prompt texts copied from the builder; any of them may be null, which authenticate reports to
     * the callback.
     */
    public Context context;
    public String title;
    public String subtitle;
    public String description;
    public String negativeButtonText;

    public BiometricPromptManager(BiometricBuilder builder) {
        this.context = builder.context;
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.description = builder.description;
        this.negativeButtonText = builder.negativeButtonText;
    }

    public abstract boolean hasEnrolledFingerprints();
    public abstract boolean isHardwareDetected();
    public abstract boolean isKeyguardSecure();
    public abstract void showPrompt(BiometricCallback callback);

    /**
     * A RemoteException from the action is rethrown unchecked, so callers need no throws clause.
     */
    public static void runSafely(RemoteAction action) {
        try {
            action.run();
        } catch (RemoteException e) {
            throw new RuntimeException("Failed to deliver fingerprint result", e);
        }
    }

    public static void authenticateSafely(final BiometricCallback callback) {
        runSafely(new BiometricSucceededTask(callback));
    }

    /**
     * The first failed check reports to the callback and returns, so only one error is sent and
     * showPrompt runs only when every check passes. A missing subtitle or description is reported
     * but does not stop the prompt, which needs neither.
     */
    public void authenticate(BiometricCallback callback) {
        if (title == null) {
            runSafely(new MissingTitleAction(callback));
            return;
        }
        if (subtitle == null) {
            runSafely(new MissingSubtitleAction(callback));
        }
        if (description == null) {
            runSafely(new MissingDescriptionAction(callback));
        }
        if (negativeButtonText == null) {
            runSafely(new BiometricNegativeAction(callback));
            return;
        }
        // Checked after the text checks, so on an older SDK the missing-text errors are reported
        // first.
        if (Build.VERSION.SDK_INT < 23) {
            runSafely(new UnsupportedSdkAction(callback));
            return;
        }
        if (!isHardwareDetected()) {
            runSafely(new AuthNotSupportedRunnable(callback));
            return;
        }
        if (!hasEnrolledFingerprints()) {
            runSafely(new BiometricUnavailableRunnable(callback));
            return;
        }
        if (!isKeyguardSecure()) {
            runSafely(new NoKeyguardAction(callback));
            return;
        }
        // A RuntimeException from showPrompt is logged and shown as a toast instead of reaching
        // the caller.
        try {
            showPrompt(callback);
        } catch (RuntimeException e) {
            Log.e("BiometricManager", "failed to show biometric prompt ",  e);
            Toast.makeText(context, "failed to show biometrics prompt", Toast.LENGTH_SHORT).show();
        }
    }
}
