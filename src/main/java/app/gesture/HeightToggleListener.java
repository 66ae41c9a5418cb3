/*
 * Change listener that passes the dock height slider, the preference and its new value to
 * GestureFragment.onBlurStrengthChanged, and returns that static method's result as whether to
 * store the value.
 */
package app.gesture;

import androidx.preference.Preference;

import projekt.launcher.views.SeekbarExpandedPreference;

/**
 * The custom dock height switch: shows the height slider while on.
 */
public final class HeightToggleListener implements Preference.OnPreferenceChangeListener {
    private final SeekbarExpandedPreference height;

    public HeightToggleListener(SeekbarExpandedPreference height) {
        this.height = height;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return GestureFragment.onBlurStrengthChanged(height, preference, newValue);
    }
}
