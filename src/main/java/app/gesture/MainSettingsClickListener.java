package app.gesture;

import androidx.preference.Preference;

import projekt.launcher.activities.SettingsActivity;

/**
 * Delegates a click on a main settings entry to PreferenceClickHandler.
 */
public final class MainSettingsClickListener implements Preference.OnPreferenceClickListener {

    private final SettingsActivity activity;

    public MainSettingsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        MainSettingsFragment.handlePreferenceClick(activity, preference);
        // Returning false leaves the preference's default click handling in place as well.
        return false;
    }
}
