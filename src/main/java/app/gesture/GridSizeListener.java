/*
 * Change listener for both desktop grid dimensions. It reads the other dimension from the stored
 * preferences, sends the full size to the desktop preview, and always accepts the change.
 */
package app.gesture;

import androidx.preference.Preference;

/**
 * Desktop rows and columns: updates the desktop grid preview with the changed size.
 */
public class GridSizeListener implements Preference.OnPreferenceChangeListener {
    public final GridPreferencesFragment settings;

    public GridSizeListener(GridPreferencesFragment settings) {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The stored values are read before the change is saved, so only the dimension not being
        // edited is taken from them. For example, editing columns to 6 with 5 stored rows gives
        // setGridSize(5, 6).
        int columns = settings.prefs.getInt("pref_desktop_columns", settings.defaultColumns);
        int rows = settings.prefs.getInt("pref_desktop_rows", settings.defaultRows);
        // Any other key leaves the preview alone but still returns true. The casts require the
        // preferences to deliver Integer values.
        switch (preference.getKey()) {
            case "pref_desktop_columns":
                settings.desktopPreview.setGridSize(rows, (Integer) newValue);
                break;
            case "pref_desktop_rows":
                settings.desktopPreview.setGridSize((Integer) newValue, columns);
                break;
        }
        return true;
    }
}
