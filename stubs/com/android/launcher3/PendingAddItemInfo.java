/*
 * Stand-in for AOSP Launcher3's PendingAddItemInfo (host program, not rebuilt here): an item being
 * dragged in from the widgets list. Only the members the project uses.
 */
package com.android.launcher3;

import android.content.ComponentName;

public class PendingAddItemInfo extends ItemInfo {
    public ComponentName componentName;
}
