/*
 * Starts the shown item's activity from the sheet's context. The item's intent is copied first, so
 * adding FLAG_ACTIVITY_NEW_TASK leaves the ItemInfo's own intent unchanged, and the flag lets the
 * start work from a non-Activity context.
 */
package common;

import android.content.Intent;

import com.android.launcher3.ItemInfo;

import projekt.launcher.views.AppInfoBottomSheet;

/**
 * The launch of the item the app info sheet shows.
 */
public final class ItemLaunchListener implements Runnable {
    private final AppInfoBottomSheet sheet;
    private final ItemInfo info;

    public ItemLaunchListener(AppInfoBottomSheet sheet, ItemInfo info) {
        this.sheet = sheet;
        this.info = info;
    }

    @Override
    public void run() {
        sheet.getContext().startActivity(new Intent(info.getIntent()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
