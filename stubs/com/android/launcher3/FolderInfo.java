/*
 * Stand-in for the launcher's FolderInfo (Launcher3 host class, not rebuilt here): a folder item.
 * Only the members the project calls.
 */
package com.android.launcher3;

import android.graphics.Bitmap;

public class FolderInfo extends ItemInfo {
    /** Whether the folder is shown as a single app icon (the icon masks the folder). */
    public boolean isMask;

    /** The icon the user chose for the folder; null shows the folder's preview. */
    public Bitmap folderIcon;

    public void setTitle(CharSequence title) {
        this.title = title;
    }
}
