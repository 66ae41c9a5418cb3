/*
 * A single shared preference-change listener that passes each new value, with its preference, to
 * SmartspaceFragment.updateSummary.
 */
package app.gesture;

import androidx.preference.Preference;

public final class PreferenceChangeHandler3 implements
        Preference.OnPreferenceChangeListener {
    public static final PreferenceChangeHandler3 INSTANCE = new PreferenceChangeHandler3();

    private PreferenceChangeHandler3() {
    }

    @Override // androidx.preference.Preference.OnPreferenceChangeListener
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        SmartspaceFragment.updateSummary(preference, obj);
        // Returning true lets the preference accept and store the new value.
        return true;
    }
}
