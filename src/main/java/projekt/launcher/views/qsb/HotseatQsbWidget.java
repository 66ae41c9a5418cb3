/*
 * Builds the dock's search bar content. onFinishInflate calls refresh, which discards the current
 * children and inflates the bar layout under a theme chosen from two settings. When their toggle
 * is on, it then applies the custom bar colour and icon colour. refresh can run again after any
 * settings change, because it always starts from an empty layout.
 */
package projekt.launcher.views.qsb;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.ImageView;

import com.android.launcher3.Launcher;

import gesture.BaseQsbLayout;

import projekt.launcher.App;
import projekt.launcher.R;

/**
 * The search bar of the dock (and of the search-bar settings preview), styled by the same
 * settings as the drawer's bar: coloured or original "G", custom bar and icon colours.
 */
public class HotseatQsbWidget extends BaseQsbLayout {

    public HotseatQsbWidget(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /** The distance between the dock search bar's bottom edge and the screen's bottom. */
    public static int getBottomOffset(Launcher launcher, Rect insets) {
        // Example: a 48 px bottom inset plus a 12 px drawable padding puts the bar's bottom 60 px
        // above the screen's bottom.
        return insets.bottom + launcher.getDeviceProfile().hotseatIconDrawablePaddingPx;
    }

    @Override
    public int getNumIcons() {
        // Read from the launcher's device profile on every call, so it follows the grid that is
        // current.
        return launcher.getDeviceProfile().inv.numHotseatIconsOriginal;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        refresh();
    }

    /** Rebuilds the bar from the current settings. */
    public void refresh() {
        SharedPreferences prefs = App.getPrefs();
        boolean colored = prefs.getBoolean("pref_show_search_bar_colored_g", false);
        boolean original = prefs.getBoolean("pref_show_search_bar_original_g", false);

        // The old children are removed first, so repeated refreshes never stack a second copy of
        // the content.
        removeAllViews();
        // The coloured setting wins when both are on. With neither on, the plain theme is used.
        inflate(new ContextThemeWrapper(getContext(), colored ? R.style.HotseatQsbTheme_Colored
                : original ? R.style.HotseatQsbTheme_Original : R.style.HotseatQsbTheme),
                R.layout.qsb_hotseat_content, this);

        if (prefs.getBoolean("pref_workspace_qsb_color_toggle", false)) {
            setQsbColor(prefs.getInt("pref_workspace_qsb_color", 0));
            // -1 is the default when nothing is stored, and then both the g and mic icons keep
            // their theme colours. The bar colour itself defaults to 0.
            int iconColor = prefs.getInt("pref_gicon_qsb_color", -1);
            if (iconColor != -1) {
                ((ImageView) findViewById(R.id.g_icon)).setColorFilter(iconColor);
                ((ImageView) findViewById(R.id.mic_icon)).setColorFilter(iconColor);
            }
        }
    }
}
