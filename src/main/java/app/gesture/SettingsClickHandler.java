/*
 * Preference click listener that opens the drawer preferences through InterfaceFragment for the
 * stored settings activity.
 */
package app.gesture;

import androidx.preference.Preference;

import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.fragments.layout.InterfaceFragment;

public final class SettingsClickHandler implements Preference.OnPreferenceClickListener {
    private final SettingsActivity activity;

    public SettingsClickHandler(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        InterfaceFragment.openDrawerPreferences(activity, preference);
        // Returning false reports the click as unhandled, so the preference's default click
        // handling still runs.
        return false;
    }
}
