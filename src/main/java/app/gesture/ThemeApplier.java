/*
 * Applies the launcher's accent color and base theme from shared preferences to an activity's
 * theme. applyTheme maps the stored accent color to a style through two parallel resource arrays.
 * It then adds a transparent or black style chosen by a string preference.
 */
package app.gesture;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;

import projekt.launcher.App;
import projekt.launcher.R;

public class ThemeApplier {

    public final Activity activity;
    public final SharedPreferences prefs;

    public ThemeApplier(Activity activity) {
        this.activity = activity;
        this.prefs = App.getPrefs();
    }

    /**
     * Applies the theme from preferences
     */
    public void applyTheme() {
        final Resources.Theme theme = activity.getTheme();
        final Resources res = activity.getResources();
        final int[] ACCENT_COLORS = res.getIntArray(R.array.launcher_accent_colors);
        final int ACCENT_DEFAULT = ACCENT_COLORS[0];
        final int ACCENT = prefs.getInt("pref_launcher_accent_color", ACCENT_DEFAULT);

        // Stays 0 when the stored accent is the default or matches none of the listed colors.
        int accentStyle = 0;
        // Look up the style that matches the chosen accent color
        if (ACCENT != ACCENT_DEFAULT) {
            TypedArray ACCENT_COLOR_STYLES =
                    res.obtainTypedArray(R.array.launcher_accent_color_styles);
            int[] mAccentColorStyles = new int[ACCENT_COLOR_STYLES.length()];
            for (int i = 0; i < mAccentColorStyles.length; i++) {
                mAccentColorStyles[i] = ACCENT_COLOR_STYLES.getResourceId(i, 0);
            }
            // The resource ids are copied out first so the TypedArray can be recycled before the
            // search.
            ACCENT_COLOR_STYLES.recycle();
            // Colors and styles are parallel arrays, so a stored accent equal to ACCENT_COLORS[i]
            // selects style i. For example, with colors [A, B, C], a stored B picks the second
            // style.
            for (int i = 0; i < ACCENT_COLORS.length; i++) {
                if (ACCENT == ACCENT_COLORS[i]) {
                    accentStyle = mAccentColorStyles[i];
                    break;
                }
            }
        }

        // Apply the accent color theme
        theme.applyStyle(accentStyle, true);

        // The theme preference defaults to the transparent theme; any other stored value adds no
        // base style.
        switch (prefs.getString("pref_launcher_theme", "transparent_theme")) {
            case "transparent_theme":
                activity.getTheme().applyStyle(R.style.TransparentTheme, true);
                break;
            case "black_theme":
                activity.getTheme().applyStyle(R.style.BlackTheme, true);
                break;
        }
    }
}
