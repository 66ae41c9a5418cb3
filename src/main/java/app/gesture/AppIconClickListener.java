/*
 * Click handler bound to one edit-sheet item. A tap opens EditBottomSheet.showAppIconPicker with
 * the item, the icons handler and the shortcut flag captured at construction.
 */
package app.gesture;

import android.view.View;

import com.android.launcher3.ItemInfo;

import projekt.launcher.views.EditBottomSheet;

/**
 * Opens the icon picker of the edit sheet when its icon is tapped.
 */
public final class AppIconClickListener implements View.OnClickListener {
    private final EditBottomSheet sheet;
    private final ItemInfo itemInfo;
    private final BitmapDrawableUtils iconsHandler;
    /**
     * Tells the picker whether itemInfo is a shortcut, so the icon is stored on the shortcut
     * rather than in the app icon cache.
     */
    private final boolean isShortcut;

    public AppIconClickListener(EditBottomSheet sheet, ItemInfo itemInfo, BitmapDrawableUtils iconsHandler,
                                boolean isShortcut) {
        this.sheet = sheet;
        this.itemInfo = itemInfo;
        this.iconsHandler = iconsHandler;
        this.isShortcut = isShortcut;
    }

    @Override
    public void onClick(View view) {
        // The tapped view is passed along so the picker can anchor to it.
        sheet.showAppIconPicker(itemInfo, iconsHandler, isShortcut, view);
    }
}
