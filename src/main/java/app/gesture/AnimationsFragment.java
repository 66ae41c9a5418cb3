/*
 * Preference screen filled from the animations_preferences XML.
 */
package app.gesture;

import android.os.Bundle;

import projekt.launcher.R;

/**
 * Settings screen for launcher animations (return-to-home animation).
 */
public class AnimationsFragment extends BaseSettingsFragment {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Builds the whole preference tree from the XML resource.
        addPreferencesFromResource(R.xml.animations_preferences);
    }
}
