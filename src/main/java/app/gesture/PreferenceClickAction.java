/*
 * Opens the icon-shape dialog through IconographyFragment.showIconShapeDialog, passing the
 * context, key and value arrays and preference captured at construction along with the clicked
 * preference.
 */
package app.gesture;

import android.content.Context;

import androidx.preference.Preference;

public final class PreferenceClickAction implements Preference.OnPreferenceClickListener {
    private final Context context;

    private final String[] keys;

    private final Preference preference;

    private final String[] values;

    public PreferenceClickAction(Context context, String[] keys, Preference preference, String[] values) {
        this.context = context;
        this.keys = keys;
        this.preference = preference;
        this.values = values;
    }

    @Override
    public final boolean onPreferenceClick(Preference newPreference) {
        IconographyFragment.showIconShapeDialog(this.context, this.keys, this.preference, this.values, newPreference);
        // Returning true marks the click as handled.
        return true;
    }
}
