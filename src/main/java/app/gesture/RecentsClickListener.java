/*
 * A preference click listener tied to one SettingsActivity. On a click it calls
 * InterfaceFragment.openBackupPreferences with the activity and the preference. The return value
 * tells the preference framework whether the click was handled.
 */
package app.gesture;

import androidx.preference.Preference;

import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.fragments.layout.InterfaceFragment;

/**
 * The recents entry of the Interface screen (shown only while the touch interaction service is
 * connected): hands the click to the screen's one opener that no other entry uses.
 */
public final class RecentsClickListener implements Preference.OnPreferenceClickListener {
    private final SettingsActivity activity;

    public RecentsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return InterfaceFragment.openBackupPreferences(activity, preference);
    }
}
