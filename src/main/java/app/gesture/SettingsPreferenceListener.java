/*
 * Opens the debugging settings screen through MainSettingsFragment.openDebuggingFragment for the
 * activity given at construction.
 */
package app.gesture;

import androidx.preference.Preference;

import projekt.launcher.activities.SettingsActivity;

public final class SettingsPreferenceListener implements Preference.OnPreferenceClickListener {

    private final SettingsActivity activity;

    public SettingsPreferenceListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        MainSettingsFragment.openDebuggingFragment(this.activity, preference);
        // Returning false leaves the click unconsumed.
        return false;
    }

}
