/*
 * A preference click listener bound to one SettingsActivity. It forwards to
 * InterfaceDesktopPrefsFragment.openOverviewPage and returns that result as the handled flag.
 */
package app.gesture;

import androidx.preference.Preference;

import projekt.launcher.activities.SettingsActivity;

/**
 * Opens the home-screen menu customisation from the desktop settings.
 */
public final class OverviewClickListener implements Preference.OnPreferenceClickListener {
    private final SettingsActivity activity;

    public OverviewClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return InterfaceDesktopPrefsFragment.openOverviewPage(activity, preference);
    }
}
