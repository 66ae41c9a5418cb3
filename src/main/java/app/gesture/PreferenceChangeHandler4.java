/*
 * Shared stateless listener that forwards every preference click to
 * PreferenceClickActions.onPreferenceClicked and returns true to report the click as handled.
 */
package app.gesture;

import androidx.preference.Preference;

public final class PreferenceChangeHandler4 implements Preference.OnPreferenceClickListener {
    public static final PreferenceChangeHandler4 instance = new PreferenceChangeHandler4();

    private PreferenceChangeHandler4() {
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        PreferenceClickActions.onPreferenceClicked(preference);
        return true;
    }
}
