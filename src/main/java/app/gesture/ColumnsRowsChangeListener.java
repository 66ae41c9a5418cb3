/*
 * Preference change listener that forwards each change to the host fragment's setGlowVisibility,
 * along with the category and the columns and rows seekbar preferences it captured.
 */
package app.gesture;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import projekt.launcher.views.SeekbarExpandedPreference;

public final class ColumnsRowsChangeListener implements Preference.OnPreferenceChangeListener {
    private final ColorSettingsFragment host;
    private final PreferenceCategory category;
    private final SeekbarExpandedPreference columnsPref;
    private final SeekbarExpandedPreference rowsPref;

    public ColumnsRowsChangeListener(ColorSettingsFragment host, PreferenceCategory category, SeekbarExpandedPreference columnsPref, SeekbarExpandedPreference rowsPref) {
        this.host = host;
        this.category = category;
        this.columnsPref = columnsPref;
        this.rowsPref = rowsPref;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        // The host's result is returned unchanged; under the androidx preference contract, true
        // lets the new value be stored and false rejects it.
        return host.setGlowVisibility(category, columnsPref, rowsPref, preference, obj);
    }
}
