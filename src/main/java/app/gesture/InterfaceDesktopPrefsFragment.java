/*
 * Builds the desktop interface settings screen from XML and attaches a click listener to the pages
 * overview entry. The static helper opens a customization fragment through SettingsActivity and
 * returns false.
 */
package app.gesture;

import android.os.Bundle;

import androidx.preference.Preference;

import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;

public class InterfaceDesktopPrefsFragment extends BaseSettingsFragment {

  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    SettingsActivity activity = (SettingsActivity) getActivity();
    addPreferencesFromResource(R.xml.interface_desktop_prefs);

    // findPreference returns null when the loaded XML has no entry with this key, so the key must
    // match the resource.
    findPreference("pages_overview_customization")
        .setOnPreferenceClickListener(
            new OverviewClickListener(activity));
  }

  public static boolean openOverviewPage(SettingsActivity activity, Preference pref) {
    SettingsActivity.openFragment(activity, new CustomizationFragment(), false);
    return false;
  }

}
