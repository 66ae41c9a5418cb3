/*
 * Inflates the debugging preference screen from its XML resource when the fragment builds its
 * preferences; all other behaviour comes from BaseSettingsFragment.
 */
package common;

import android.os.Bundle;

import app.gesture.BaseSettingsFragment;

import projekt.launcher.R;

/**
 * Settings screen for debugging options (component names in the app info sheet).
 */
public class DebuggingFragment extends BaseSettingsFragment {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.debugging_preferences);
    }
}
