/*
 * Preference change listener that delegates to ColorSettingsFragment.setSmartspaceColorVisibility,
 * passing along the PreferenceCategory captured at construction.
 */
package app.gesture;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

public final class PreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    private final ColorSettingsFragment owner;
    private final PreferenceCategory fragment;


    public PreferenceChangeListener(ColorSettingsFragment colorSettingsFragment, PreferenceCategory preferenceCategory) {
        this.owner = colorSettingsFragment;
        this.fragment = preferenceCategory;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        // The boolean result decides whether the new value is stored: false rejects the change.
        return this.owner.setSmartspaceColorVisibility(this.fragment, preference, obj);
    }
}
