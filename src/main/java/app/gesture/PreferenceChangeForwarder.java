/*
 * Forwards a preference change to the fragment's onBlurEnabledChanged, whose boolean result
 * decides whether the new value is kept.
 */
package app.gesture;

import androidx.preference.Preference;

public final class PreferenceChangeForwarder implements Preference.OnPreferenceChangeListener {
    private final GestureFragment fragment;

    public PreferenceChangeForwarder(GestureFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        return this.fragment.onBlurEnabledChanged(preference, newValue);
    }
}
