/*
 * Stand-in for AOSP Launcher3's ItemInfo (host program, not rebuilt here): an item on the desktop,
 * dock or in the drawer. Only the members the project calls.
 */
package com.android.launcher3;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;
import android.os.UserHandle;

public class ItemInfo {
    /** Where the item lives: -100 the desktop, -101 the dock, or the id of its folder. */
    public long container = -1;

    /** What the item is (LauncherSettings.Favorites.ITEM_TYPE_*). */
    public int itemType;
    public CharSequence title;
    public UserHandle user = Process.myUserHandle();

    /** The intent that launches the item; null for items that launch nothing. */
    public Intent getIntent() {
        return null;
    }

    public ComponentName getTargetComponent() {
        Intent intent = getIntent();
        return intent == null ? null : intent.getComponent();
    }

    /** Position of the item in its folder. */
    public int rank;
}
