/*
 * Reports whether biometric authentication is available, choosing a backend once by SDK level: the
 * platform BiometricManager from API 29, otherwise the compat fingerprint manager. canAuthenticate
 * repeats the same check, so it only touches the field that was set.
 */
package app.gesture;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.os.Build;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

public class AndroidBiometricManager {
    public final BiometricManager biometricManager;
    public final FingerprintManagerCompat legacyChecker;

    public AndroidBiometricManager(Context context) {
        if ((Build.VERSION.SDK_INT >= 29)) {
            biometricManager = context.getSystemService(BiometricManager.class);
            legacyChecker = null;
        } else {
            biometricManager = null;
            legacyChecker = FingerprintManagerCompat.from(context);
        }
    }

    public int canAuthenticate() {
        if ((Build.VERSION.SDK_INT >= 29)) return biometricManager.canAuthenticate();
        // The same codes as BiometricManager's.
        if (!legacyChecker.isHardwareDetected()) return BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
        // Hardware is checked before enrollment, so a device without a sensor reports NO_HARDWARE,
        // not NONE_ENROLLED.
        if (!legacyChecker.hasEnrolledFingerprints()) return BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED;
        return BiometricManager.BIOMETRIC_SUCCESS;
    }
}
