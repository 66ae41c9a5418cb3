/*
 * Handles a preference click by passing the settings activity and the clicked preference to the
 * interface fragment's desktop-preferences helper.
 */
package app.gesture;

import androidx.preference.Preference;

import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.fragments.layout.InterfaceFragment;

public final class SettingsPreferenceClick implements Preference.OnPreferenceClickListener {
    private final SettingsActivity activity;

    public SettingsPreferenceClick(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        InterfaceFragment.openDesktopPreferences(activity, preference);
        // Returning false reports the click as unhandled to the preference framework.
        return false;
    }
}
