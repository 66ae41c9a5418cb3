/*
 * Opens the gesture preference screen when a preference is clicked, passing the stored settings
 * activity on to InterfaceFragment.
 */
package app.gesture;

import androidx.preference.Preference;

import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.fragments.layout.InterfaceFragment;

public final class InterfaceClickListener implements Preference.OnPreferenceClickListener {
    private final SettingsActivity activity;

    public InterfaceClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        InterfaceFragment.openGesturePreferences(activity, preference);
        // Returning false reports the click as unhandled, so the preference's default click
        // handling still runs.
        return false;
    }
}
