/*
 * Stand-in for AOSP Launcher3's ItemInfo (host program, not rebuilt here): an item on the desktop,
 * dock or in the drawer. Only the members the project calls.
 */
package com.android.launcher3;

public class ItemInfo {
    /** Where the item lives: -100 the desktop, -101 the dock, or the id of its folder. */
    public long container = -1;

    // area: views
    /** The component the item opens; a plain item has none. */
    public android.content.ComponentName getTargetComponent() {
        return null;
    }
}
