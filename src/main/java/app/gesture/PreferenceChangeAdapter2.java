/*
 * Adapts a ColorSettingsFragment to a preference click listener: each click forwards the
 * preference to openTopGlowPicker and returns its result as the handled flag.
 */
package app.gesture;

import androidx.preference.Preference;

public final class PreferenceChangeAdapter2
        implements Preference.OnPreferenceClickListener {
    private final ColorSettingsFragment delegate;

    public PreferenceChangeAdapter2(final ColorSettingsFragment delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean onPreferenceClick(final Preference preference) {
        return this.delegate.openTopGlowPicker(preference);
    }
}
