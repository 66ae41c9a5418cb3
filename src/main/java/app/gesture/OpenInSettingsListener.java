/*
 * A click listener that passes the item it was built with to the sheet's openAppDetails. The
 * clicked view is ignored, so each instance is tied to exactly one item.
 */
package app.gesture;

import android.view.View;

import com.android.launcher3.ItemInfo;

import projekt.launcher.views.AppInfoBottomSheet;

/**
 * Opens the item's app in the system's app settings.
 */
public final class OpenInSettingsListener implements View.OnClickListener {
    private final AppInfoBottomSheet sheet;
    private final ItemInfo itemInfo;

    public OpenInSettingsListener(AppInfoBottomSheet sheet, ItemInfo itemInfo) {
        this.sheet = sheet;
        this.itemInfo = itemInfo;
    }

    @Override
    public void onClick(View view) {
        sheet.openAppDetails(itemInfo);
    }
}
