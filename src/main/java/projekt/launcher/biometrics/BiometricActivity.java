package projekt.launcher.biometrics;

import android.app.Activity;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Bundle;
import android.os.CancellationSignal;

import app.gesture.BiometricCallbackParcelable;
import app.gesture.BiometricErrorTask;
import app.gesture.BiometricFailedTask;
import app.gesture.BiometricPromptManager;
import app.gesture.BiometricSucceededTask;
import app.gesture.CallbackRunnable;

/**
 * Shows the system biometric prompt with the title, subtitle and negative-button text it was
 * started with, reports the outcome to the "callback" extra and closes. Started only from
 * Android P on (AndroidBiometricPromptManager), where the platform prompt exists.
 */
public class BiometricActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BiometricCallbackParcelable parcelable = getIntent().getParcelableExtra("callback");
        final BiometricCallback callback = parcelable.callback;

        BiometricPrompt prompt = new BiometricPrompt.Builder(this)
                .setTitle(getIntent().getStringExtra("title"))
                .setSubtitle(getIntent().getStringExtra("subtitle"))
                .setNegativeButton(getIntent().getStringExtra("negativeButtonText"), getMainExecutor(),
                        (dialog, which) -> {
                            BiometricPromptManager.runSafely(new CallbackRunnable(callback));
                            finish();
                        })
                .build();
        prompt.authenticate(new CancellationSignal(), getMainExecutor(),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        BiometricPromptManager.runSafely(new BiometricSucceededTask(callback));
                        finish();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        // The prompt stays open for another try.
                        BiometricPromptManager.runSafely(new BiometricFailedTask(callback));
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED) {
                            BiometricPromptManager.runSafely(new CallbackRunnable(callback));
                        } else {
                            BiometricPromptManager.runSafely(new BiometricErrorTask(callback, errorCode, errString));
                        }
                        finish();
                    }
                });
    }
}
