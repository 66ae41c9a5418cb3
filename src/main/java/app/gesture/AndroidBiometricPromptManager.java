package app.gesture;

import android.content.Intent;
import android.hardware.biometrics.BiometricManager;

import projekt.launcher.biometrics.BiometricActivity;
import projekt.launcher.biometrics.BiometricCallback;

/**
 * Prompt manager that always reports hardware present and maps the status codes of
 * canAuthenticate() onto enrollment and keyguard checks.
 */
public final class AndroidBiometricPromptManager extends BiometricPromptManager {

  public final AndroidBiometricManager biometricManager;

  public AndroidBiometricPromptManager(BiometricBuilder biometricBuilder) {
    super(biometricBuilder);

    AndroidBiometricManager from = new AndroidBiometricManager(context);
    biometricManager = from;
  }

  @Override
  public boolean isHardwareDetected() {
    return true;
  }

  @Override
  public void showPrompt(BiometricCallback biometricCallback) {
    // The caller's callback is wrapped before it is put into the intent, and the prompt text
    // travels as extras.
    Intent putExtra =
        new Intent(context, BiometricActivity.class)
            .putExtra("title", title)
            .putExtra("subtitle", subtitle)
            .putExtra("negativeButtonText", negativeButtonText)
            .putExtra("callback", new BiometricCallbackParcelable(biometricCallback));
    context.startActivity(putExtra);
  }

  // The constants below are status codes returned by canAuthenticate().
  @Override
  public boolean hasEnrolledFingerprints() {
    // Any status other than none-enrolled counts as enrolled, so an error status also reads as true.
    return biometricManager.canAuthenticate() != BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED;
  }

  @Override
  public boolean isKeyguardSecure() {
    int canAuthenticate = biometricManager.canAuthenticate();
    // Hardware-unavailable and none-enrolled report an insecure keyguard; every other status,
    // including success, reports secure.
    return (canAuthenticate == BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
        || canAuthenticate == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) ? false : true;
  }
}
