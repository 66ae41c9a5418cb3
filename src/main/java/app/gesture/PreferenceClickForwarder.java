/*
 * Passes a preference click to the settings fragment's handlePreferenceClick; its boolean result
 * tells the preference framework whether the click was handled.
 */
package app.gesture;

import androidx.preference.Preference;

public final class PreferenceClickForwarder implements Preference.OnPreferenceClickListener {
    private final MainSettingsFragment target;
    public PreferenceClickForwarder(MainSettingsFragment target) {
        this.target = target;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return this.target.handlePreferenceClick(preference);
    }
}
