/*
 * Stand-in for AOSP Launcher3's ShortcutInfo (host program, not rebuilt here): an app or deep
 * shortcut placed on the desktop, dock or in a folder.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

public class ShortcutInfo extends ItemInfoWithIcon {
    public Intent intent;
    /** The shortcut stands for a drawer folder. */
    public boolean isDrawerFolder;
    /** The title and icon the shortcut came with, before the user's changes. */
    public CharSequence originalTitle;
    public Bitmap originalIcon;
    /** The icon chosen from an icon pack: the drawable's name and the pack's package. */
    public String iconName;
    public String iconPackPackageName;

    @Override
    public Intent getIntent() {
        return intent;
    }

    /** Writes one column of the item's row in the home-screen database; the stand-in model keeps none. */
    public void updateDatabase(String value, String column) {
    }

    /** Shows the given icon, or the original icon for null. */
    public void setIcon(Context context, Bitmap icon) {
        iconBitmap = icon != null ? icon : originalIcon;
    }

    /** The app a drawer-folder entry opens, flattened (ComponentName.flattenToShortString). */
    public String componentName;

    public ShortcutInfo() {
    }

    /** An entry that launches the given app. */
    public ShortcutInfo(AppInfo info) {
        // Copies only the title, user and intent; Launcher3's constructor also carries over the
        // app's icon and other item fields.
        title = info.title;
        user = info.user;
        intent = new Intent(info.intent);
    }
}
