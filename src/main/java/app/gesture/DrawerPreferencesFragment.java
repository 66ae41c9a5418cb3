/*
 * Loads the drawer preference XML and wires two entries to open child screens through
 * SettingsActivity.openFragment. Each tap builds a fresh fragment, so no state carries over from
 * an earlier visit.
 */
package app.gesture;

import android.os.Bundle;

import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;

/**
 * Settings screen for the app drawer, opened from the interface screen; it opens the drawer's tabs
 * and folders.
 */
public class DrawerPreferencesFragment extends BaseSettingsFragment {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.interface_drawer_prefs);
        // The activity is cast once, when preferences are created, and both click lambdas keep
        // that reference.
        SettingsActivity activity = (SettingsActivity) getActivity();
        findPreference("drawer_tabs").setOnPreferenceClickListener(preference -> {
            SettingsActivity.openFragment(activity, new DrawerTabsFragment(), false);
            // Returning true marks the click as handled.
            return true;
        });
        // This entry opens ItemOrderManager, the folder list screen, in the same way as the tabs
        // entry.
        findPreference("drawer_folders").setOnPreferenceClickListener(preference -> {
            SettingsActivity.openFragment(activity, new ItemOrderManager(), false);
            return true;
        });
    }
}
