/*
 * Forwards a preference's change event to the fragment's onBiometricEnrollToggled method, along
 * with five preferences fixed at construction. The listener keeps no logic of its own, so the
 * fragment decides how the switch, the category and the related entries react.
 */
package app.gesture;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.SwitchPreference;

import projekt.launcher.fragments.layout.InterfaceFragment;

public final class BiometricEnrollListener implements Preference.OnPreferenceChangeListener {
    private final InterfaceFragment fragment;
    private final SwitchPreference switchPreference;
    private final PreferenceCategory category;
    private final Preference dependentPreference;
    private final Preference extraPreference;
    private final Preference footerPreference;

    public BiometricEnrollListener(InterfaceFragment fragment, SwitchPreference switchPreference, PreferenceCategory category, Preference dependentPreference, Preference extraPreference, Preference footerPreference) {
        this.fragment = fragment;
        this.switchPreference = switchPreference;
        this.category = category;
        this.dependentPreference = dependentPreference;
        this.extraPreference = extraPreference;
        this.footerPreference = footerPreference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // The fragment's boolean is returned as is: true lets the preference library store
        // newValue, and false rejects the change and leaves the stored value unchanged.
        return fragment.onBiometricEnrollToggled(switchPreference, category, dependentPreference, extraPreference, footerPreference, preference, newValue);
    }
}
