/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.popup.SystemShortcut (host code, not rebuilt
 * here): an entry of an item's long-press popup with its icon, label and click action.
 */
package com.android.launcher3.popup;

import android.view.View;

import com.android.launcher3.ItemInfo;
import com.android.launcher3.Launcher;

public abstract class SystemShortcut extends ItemInfo {
    public final int iconResId;
    public final int labelResId;

    public SystemShortcut(int iconResId, int labelResId) {
        this.iconResId = iconResId;
        this.labelResId = labelResId;
    }

    public abstract View.OnClickListener getOnClickListener(Launcher launcher, ItemInfo itemInfo);

    /** The "app info" entry. */
    public static class AppInfo {

        /** Opens the system's app details of the item; not reached from the stand-in popup. */
        public static void onAppInfoClick(com.android.launcher3.BaseDraggingActivity activity,
                ItemInfo itemInfo, View view) {
        }
    }
}
