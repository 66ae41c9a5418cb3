/*
 * Preference-change listener that forwards each change to the ColorSettingsFragment's
 * launcher-theme handler.
 */
package app.gesture;

import androidx.preference.Preference;

public final class PreferenceChangeAdapter implements Preference.OnPreferenceChangeListener {
    private final ColorSettingsFragment themeSettings;

    public PreferenceChangeAdapter(ColorSettingsFragment themeSettings) {
        this.themeSettings = themeSettings;
    }

    @Override
    public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
        // The handler's boolean is returned unchanged, and false makes the preference framework
        // reject the new value.
        return themeSettings.onLauncherThemeChanged(preference, newValue);
    }
}
