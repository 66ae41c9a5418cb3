/*
 * Stand-in for AOSP Launcher3's ItemInfo (host program, not rebuilt here): an item on the desktop,
 * dock or in the drawer. Only the members the project calls.
 */
package com.android.launcher3;

public class ItemInfo {
    /** Where the item lives: -100 the desktop, -101 the dock, or the id of its folder. */
    public long container = -1;

    // area: launcherui
    /** What the item is (LauncherSettings.Favorites.ITEM_TYPE_*). */
    public int itemType;
    public CharSequence title;
    public android.os.UserHandle user = android.os.Process.myUserHandle();

    /** The intent that launches the item; null for items that launch nothing. */
    public android.content.Intent getIntent() {
        return null;
    }

    public android.content.ComponentName getTargetComponent() {
        android.content.Intent intent = getIntent();
        return intent == null ? null : intent.getComponent();
    }

    // area: aosp
    /** Position of the item in its folder. */
    public int rank;
}
