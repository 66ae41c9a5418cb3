/*
 * Preference click listener that delegates to the fragment's openWorkspaceQsbPicker and returns
 * its result as the handled flag.
 */
package app.gesture;

import androidx.preference.Preference;

public final class PreferenceClickHandler implements Preference.OnPreferenceClickListener {
    private final ColorSettingsFragment handler;

    public PreferenceClickHandler(ColorSettingsFragment handler) {
        this.handler = handler;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return handler.openWorkspaceQsbPicker(preference);
    }
}
