/*
 * Keeps the drawer preview in step while the drawer row or column preference is being changed.
 */
package app.gesture;

import androidx.preference.Preference;

public class DrawerSizeListener implements Preference.OnPreferenceChangeListener {
	public final GridPreferencesFragment settings;

	public DrawerSizeListener(GridPreferencesFragment settings) {
		this.settings = settings;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// These reads return the stored values that were in place before this change. Only the
		// dimension that was not edited is taken from them.
		int columns = this.settings.prefs.getInt("pref_drawer_columns",
				this.settings.defaultColumns);
		int rows = this.settings.prefs.getInt("pref_drawer_rows",
				this.settings.defaultRows);

		switch (preference.getKey()) {
		case "pref_drawer_columns":
			// Arguments are rows, then columns. With 4 rows stored and columns changed to 6, the
			// call is setGridSize(4, 6).
			this.settings.drawerPreview.setGridSize(rows,
					((Integer) newValue).intValue());
			break;
		case "pref_drawer_rows":
			this.settings.drawerPreview.setGridSize(
					((Integer) newValue).intValue(), columns);
			break;
		}

		// Returning true accepts the new value so the preference saves it.
		return true;
	}
}
