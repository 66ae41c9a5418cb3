/*
 * Forwards a change of the biometric switch to InterfaceFragment.onBiometricUsableToggled, passing
 * along the category and the related preferences captured when the listener was made. The listener
 * keeps no state of its own beyond those references. Its return value, which tells the preference
 * framework whether to store the new value, comes straight from the fragment.
 */
package app.gesture;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.SwitchPreference;

import projekt.launcher.fragments.layout.InterfaceFragment;

/**
 * Change listener the biometric-lock switch gets once a biometric has been enrolled from this screen:
 * the change applies directly.
 */
public final class FaceChangeListener implements Preference.OnPreferenceChangeListener {
    /**
     * These references are captured once and passed unchanged on every change, so they must be the
     * screen's live preferences.
     */
    private final InterfaceFragment fragment;
    private final PreferenceCategory biometrics;
    private final Preference bioLockPref;
    private final Preference bioTimeoutPref;
    private final Preference bioBehaviorPref;
    private final SwitchPreference biometricLock;

    public FaceChangeListener(InterfaceFragment fragment, PreferenceCategory biometrics, Preference bioLockPref,
                                     Preference bioTimeoutPref, Preference bioBehaviorPref, SwitchPreference biometricLock) {
        this.fragment = fragment;
        this.biometrics = biometrics;
        this.bioLockPref = bioLockPref;
        this.bioTimeoutPref = bioTimeoutPref;
        this.bioBehaviorPref = bioBehaviorPref;
        this.biometricLock = biometricLock;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // A false result from the fragment leaves the switch's stored value unchanged.
        return fragment.onBiometricUsableToggled(biometrics, bioLockPref, bioTimeoutPref, bioBehaviorPref, biometricLock, preference, newValue);
    }
}
