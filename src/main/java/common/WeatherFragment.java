/*
 * Inflates the weather preference screen from its XML resource; everything else comes from
 * BaseSettingsFragment.
 */
package common;

import android.os.Bundle;

import app.gesture.BaseSettingsFragment;

import projekt.launcher.R;

/**
 * Settings screen for the smartspace weather (location and temperature unit).
 */
public class WeatherFragment extends BaseSettingsFragment {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.weather_preferences);
    }
}
