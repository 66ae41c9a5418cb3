/*
 * Popup shortcut for the smartspace with the settings icon and the widgets subcategory label. Its
 * click listener comes from ItemClickListener, and onItemClick starts the settings activity with
 * an extra that asks for the widgets fragment.
 */
package app.gesture;

import android.content.Intent;
import android.view.View;

import com.android.launcher3.ItemInfo;
import com.android.launcher3.Launcher;
import com.android.launcher3.popup.SystemShortcut;

import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;

/**
 * The smartspace's long-press popup entry: opens the widget settings.
 */
public class SmartspaceShortcut extends SystemShortcut {

    public SmartspaceShortcut() {
        super(R.drawable.ic_setting, R.string.home_category_layout_subcategory_widgets);
    }

    @Override
    public View.OnClickListener getOnClickListener(Launcher launcher, ItemInfo itemInfo) {
        return new ItemClickListener(launcher, itemInfo);
    }

    /** The entry's click: opens the widget settings. */
    public static void onItemClick(Launcher launcher, ItemInfo itemInfo, View view) {
        // The item and the view are not used; only the boolean extra differs from a plain settings
        // launch.
        launcher.startActivity(new Intent(launcher, SettingsActivity.class)
                .putExtra("launch_widgets_fragment", true));
    }
}
