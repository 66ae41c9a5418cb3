/*
 * Change listener that passes the style list, the mode preference and its new value to the static
 * InterfaceFragment.onIndicatorModeChanged, and returns that result as whether the mode stores
 * newValue.
 */
package app.gesture;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import projekt.launcher.fragments.layout.InterfaceFragment;

/**
 * The page indicator mode list: the style list is usable unless the indicator is hidden.
 */
public final class IndicatorModeListener implements Preference.OnPreferenceChangeListener {
    private final ListPreference style;

    public IndicatorModeListener(ListPreference style) {
        this.style = style;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return InterfaceFragment.onIndicatorModeChanged(style, preference, newValue);
    }
}
