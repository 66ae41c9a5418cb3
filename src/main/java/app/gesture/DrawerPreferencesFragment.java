package app.gesture;

import android.os.Bundle;

import projekt.launcher.R;

/**
 * Settings screen for the app drawer, opened from the interface screen.
 */
public class DrawerPreferencesFragment extends BaseSettingsFragment {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.interface_drawer_prefs);
    }
}
