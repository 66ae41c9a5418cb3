/*
 * Runnable that holds a new switch value together with the biometric preference category, its
 * three dependent preferences and the lock switch. When run, it hands them all to
 * InterfaceFragment.applyFingerprintVisibility.
 */
package app.gesture;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.SwitchPreference;

import projekt.launcher.fragments.layout.InterfaceFragment;

/**
 * Applies a biometric-lock switch change once the user has authenticated.
 */
public final class BiometricToggleTask implements Runnable {
    /**
     * Kept as Object because it is the raw value from a preference change callback.
     */
    private final Object newValue;
    private final PreferenceCategory biometrics;
    private final Preference bioLockPref;
    private final Preference bioTimeoutPref;
    private final Preference bioBehaviorPref;
    private final SwitchPreference biometricLock;

    public BiometricToggleTask(Object newValue, PreferenceCategory biometrics, Preference bioLockPref,
                               Preference bioTimeoutPref, Preference bioBehaviorPref, SwitchPreference biometricLock) {
        this.newValue = newValue;
        this.biometrics = biometrics;
        this.bioLockPref = bioLockPref;
        this.bioTimeoutPref = bioTimeoutPref;
        this.bioBehaviorPref = bioBehaviorPref;
        this.biometricLock = biometricLock;
    }

    @Override
    public final void run() {
        // Every captured reference is passed through in constructor order; this class itself
        // neither reads nor changes any of them.
        InterfaceFragment.applyFingerprintVisibility(newValue, biometrics, bioLockPref, bioTimeoutPref, bioBehaviorPref, biometricLock);
    }
}
