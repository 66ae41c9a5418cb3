/*
 * Change listener that passes the locale switch, the settings activity, the preference and its new
 * value to the static InterfaceFragment.onLocaleChanged, returning that result as whether the
 * switch stores newValue.
 */
package app.gesture;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.fragments.layout.InterfaceFragment;

/**
 * The English-locale switch: stores it and restarts the launcher.
 */
public final class LocaleChangeListener implements Preference.OnPreferenceChangeListener {
    private final SwitchPreference forceEnglishLocale;
    private final SettingsActivity activity;

    public LocaleChangeListener(SwitchPreference forceEnglishLocale, SettingsActivity activity) {
        this.forceEnglishLocale = forceEnglishLocale;
        // The activity is captured at creation and handed on unchanged with every change.
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return InterfaceFragment.onLocaleChanged(forceEnglishLocale, activity, preference, newValue);
    }
}
