/*
 * Change listener that resizes the dock preview to one row of newValue columns and always accepts
 * the change; newValue must be an Integer for the cast.
 */
package app.gesture;

import androidx.preference.Preference;

/**
 * Dock icon count: the dock preview is one row with that many columns.
 */
public class HotseatColumnsListener implements Preference.OnPreferenceChangeListener {
    public final GridPreferencesFragment settings;

    public HotseatColumnsListener(GridPreferencesFragment settings) {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        settings.dockPreview.setGridSize(1, (Integer) newValue);
        return true;
    }
}
