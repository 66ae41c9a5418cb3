/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.popup.SystemShortcut (host code, not rebuilt
 * here): an entry of an item's long-press popup with its icon, label and click action.
 */
package com.android.launcher3.popup;

import android.view.View;

import com.android.launcher3.AbstractFloatingView;
import com.android.launcher3.BaseDraggingActivity;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.Launcher;
import com.android.launcher3.widget.WidgetsBottomSheet;

import app.gesture.AppInfoClickListener;

import projekt.launcher.R;

public abstract class SystemShortcut extends ItemInfo {
    public final int iconResId;
    public final int labelResId;

    public SystemShortcut(int iconResId, int labelResId) {
        this.iconResId = iconResId;
        this.labelResId = labelResId;
    }

    public abstract View.OnClickListener getOnClickListener(Launcher launcher, ItemInfo itemInfo);

    /** The "app info" entry: opens the launcher's app info sheet for the item. */
    public static class AppInfo extends SystemShortcut {
        public AppInfo() {
            super(R.drawable.ic_system_settings, R.string.app_info_drop_target_label);
        }

        @Override
        public View.OnClickListener getOnClickListener(Launcher launcher, ItemInfo itemInfo) {
            return new AppInfoClickListener(launcher, itemInfo);
        }

        public static void onAppInfoClick(BaseDraggingActivity activity,
                ItemInfo itemInfo, View view) {
            showSheet((Launcher) activity, R.layout.app_info_bottom_sheet, itemInfo);
        }
    }

    /** The "edit" entry: opens the launcher's edit sheet for the item. */
    public static class Edit extends SystemShortcut {
        public Edit() {
            super(R.drawable.ic_edit_page, R.string.edit_drop_target_label);
        }

        @Override
        public View.OnClickListener getOnClickListener(Launcher launcher, ItemInfo itemInfo) {
            return view -> showSheet(launcher, R.layout.edit_bottom_sheet, itemInfo);
        }
    }

    /** Closes the popup and shows the sheet of the given layout for the item. */
    static void showSheet(Launcher launcher, int layout, ItemInfo itemInfo) {
        AbstractFloatingView.closeAllOpenViews(launcher, true);
        ((WidgetsBottomSheet) launcher.getLayoutInflater()
                .inflate(layout, launcher.getDragLayer(), false)).populateAndShow(itemInfo);
    }
}
