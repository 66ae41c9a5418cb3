/*
 * Grid settings screen that loads the grid preference XML, then handles the dock, desktop and app
 * drawer in turn. For each, it reads stored sizes from the shared app preferences, falling back to
 * the device profile's original values, sets them on the seekbar preferences and sizes the
 * matching preview. The change listeners are built as fields with this fragment. Desktop columns
 * and rows share one listener, as do drawer columns and rows.
 */
package app.gesture;

import androidx.preference.PreferenceManager;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.Preference;

import com.android.launcher3.InvariantDeviceProfile;
import com.android.launcher3.LauncherAppState;

import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.views.GridPreviewPreference;
import projekt.launcher.views.SeekbarPreference;

public class GridPreferencesFragment extends BaseSettingsFragment {
    /**
     * Original column count from the device profile, the fallback for both desktop and drawer
     * columns; defaultRows plays the same role for rows.
     */
    public int defaultColumns;
    public GridPreviewPreference desktopPreview;
    public GridPreviewPreference dockPreview;
    public int defaultRows;
    public Preference.OnPreferenceChangeListener drawerSizeListener = new DrawerSizeListener(this);
    public final SharedPreferences prefs = App.getPrefs();
    public GridPreviewPreference drawerPreview;
    public Preference.OnPreferenceChangeListener hotseatColumnsListener = new HotseatColumnsListener(this);
    public Preference.OnPreferenceChangeListener gridSizeListener = new GridSizeListener(this);

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The XML must be added before the findPreference lookups below, which search the
        // hierarchy it creates.
        addPreferencesFromResource(R.xml.grid_preferences);
        PreferenceManager screen = getPreferenceManager();
        InvariantDeviceProfile idp = LauncherAppState.INSTANCE.mInvariantDeviceProfile;

        defaultColumns = idp.numColumnsOriginal;
        defaultRows = idp.numRowsOriginal;

        int defaultDockIcons = idp.numHotseatIconsOriginal;

        desktopPreview = (GridPreviewPreference) (screen == null ? null
                : screen.findPreference("pref_grid_preview_desktop"));
        drawerPreview = (GridPreviewPreference) (screen == null ? null
                : screen.findPreference("pref_grid_preview_drawer"));
        dockPreview = (GridPreviewPreference) (screen == null ? null
                : screen.findPreference("pref_grid_preview_dock"));

        SeekbarPreference hotseatColumns = (SeekbarPreference) (screen == null ? null
                : screen.findPreference("pref_hotseat_columns"));
        hotseatColumns.setOnPreferenceChangeListener(hotseatColumnsListener);
        // A stored dock size wins; otherwise the profile's original hotseat icon count is used.
        int dockIcons = prefs.getInt("pref_hotseat_columns", defaultDockIcons);
        hotseatColumns.setValue(dockIcons);

        // The dock preview is a single row, so 5 icons give a 1 by 5 grid.
        dockPreview.setGridSize(1, dockIcons);

        SeekbarPreference hotseatPages = (SeekbarPreference) (screen == null ? null
                : screen.findPreference("pref_hotseat_pages"));
        // Hotseat pages default to 1 and get no change listener here.
        int hotseatPagesValue = prefs.getInt("pref_hotseat_pages", 1);
        hotseatPages.setValue(hotseatPagesValue);

        SeekbarPreference desktopColumns = (SeekbarPreference) (screen == null ? null
                : screen.findPreference("pref_desktop_columns"));
        SeekbarPreference desktopRows = (SeekbarPreference) (screen == null ? null
                : screen.findPreference("pref_desktop_rows"));

        desktopColumns.setOnPreferenceChangeListener(gridSizeListener);
        desktopRows.setOnPreferenceChangeListener(gridSizeListener);

        int dColumns = prefs.getInt("pref_desktop_columns", defaultColumns);
        int dRows = prefs.getInt("pref_desktop_rows", defaultRows);

        desktopColumns.setValue(dColumns);
        desktopRows.setValue(dRows);

        // Previews take rows first, then columns: a desktop of 4 columns and 5 rows calls
        // setGridSize(5, 4).
        desktopPreview.setGridSize(dRows, dColumns);

        SeekbarPreference drawerColumns = (SeekbarPreference) (screen == null ? null
                : screen.findPreference("pref_drawer_columns"));
        SeekbarPreference drawerRows = (SeekbarPreference) (screen == null ? null
                : screen.findPreference("pref_drawer_rows"));

        drawerColumns.setOnPreferenceChangeListener(drawerSizeListener);
        drawerRows.setOnPreferenceChangeListener(drawerSizeListener);

        // The drawer falls back to the same original desktop sizes, not to separate drawer values.
        int aColumns = prefs.getInt("pref_drawer_columns", defaultColumns);
        int aRows = prefs.getInt("pref_drawer_rows", defaultRows);

        drawerColumns.setValue(aColumns);
        drawerRows.setValue(aRows);

        drawerPreview.setGridSize(aRows, aColumns);
    }
}
