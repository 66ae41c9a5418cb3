/*
 * Preference click listener that opens the hidden-apps preferences for the held settings activity.
 * Returning false leaves the click unconsumed by this listener.
 */
package app.gesture;

import androidx.preference.Preference;

import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.fragments.layout.InterfaceFragment;

public final class HiddenAppsClickListener implements Preference.OnPreferenceClickListener {

    private final SettingsActivity activity;

    public HiddenAppsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        InterfaceFragment.openHiddenAppsPreferences(this.activity, it);
        return false;
    }
}
