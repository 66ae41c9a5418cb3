/*
 * Stand-in for AOSP Launcher3's ItemInfoWithIcon (host program, not rebuilt here): an item that
 * carries its icon bitmap. Only the members the project calls.
 */
package com.android.launcher3;

import android.graphics.Bitmap;

public abstract class ItemInfoWithIcon extends ItemInfo {
    /** The item's icon as the icon cache built it. */
    public Bitmap iconBitmap;
    /** Set for an app icon that stands for a folder (the folder is masked by the app icon). */
    public boolean showMaskIcon;
}
