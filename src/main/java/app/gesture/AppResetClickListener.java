/*
 * Click handler for the edit sheet's reset button. It captures everything
 * EditBottomSheet.resetToDefault needs when the listener is made, and passes it all, plus the
 * tapped view, when the button is pressed.
 */
package app.gesture;

import android.content.pm.LauncherActivityInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.launcher3.IconCache;
import com.android.launcher3.ItemInfo;

import projekt.launcher.views.EditBottomSheet;

/**
 * The edit sheet's reset button: gives the item its own title and icon back.
 */
public final class AppResetClickListener implements View.OnClickListener {
    private final EditBottomSheet sheet;
    private final boolean isShortcut;
    private final ItemInfo itemInfo;
    private final BitmapDrawableUtils iconsHandler;
    private final EditText title;
    private final boolean isAllAppsApp;
    private final LauncherActivityInfo activityInfo;
    private final ImageView appIcon;
    /**
     * Captured at construction, like every field here, so a reset uses the values the sheet had
     * when it was built, not later edits.
     */
    private final boolean defaultIcon;
    private final IconCache iconCache;

    public AppResetClickListener(EditBottomSheet sheet, boolean isShortcut, ItemInfo itemInfo,
                                 BitmapDrawableUtils iconsHandler, EditText title, boolean isAllAppsApp,
                                 LauncherActivityInfo activityInfo, ImageView appIcon, boolean defaultIcon,
                                 IconCache iconCache) {
        this.sheet = sheet;
        this.isShortcut = isShortcut;
        this.itemInfo = itemInfo;
        this.iconsHandler = iconsHandler;
        this.title = title;
        this.isAllAppsApp = isAllAppsApp;
        this.activityInfo = activityInfo;
        this.appIcon = appIcon;
        this.defaultIcon = defaultIcon;
        this.iconCache = iconCache;
    }

    @Override
    public void onClick(View view) {
        // The argument order must match resetToDefault's parameter order exactly, because several
        // neighbouring parameters share a type (three booleans, plus views).
        sheet.resetToDefault(isShortcut, itemInfo, iconsHandler, title, isAllAppsApp, activityInfo, appIcon,
                defaultIcon, iconCache, view);
    }
}
