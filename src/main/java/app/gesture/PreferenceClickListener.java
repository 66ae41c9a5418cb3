/*
 * Sends a preference click to the color settings fragment's openCustomDrawerBackgroundPicker; its
 * boolean result tells the preference framework whether the click was handled.
 */
package app.gesture;

import androidx.preference.Preference;

public final class PreferenceClickListener implements Preference.OnPreferenceClickListener {
    private final ColorSettingsFragment delegate;

    public PreferenceClickListener(ColorSettingsFragment delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return this.delegate.openCustomDrawerBackgroundPicker(preference);
    }
}
