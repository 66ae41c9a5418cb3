/*
 * Stand-in for the launcher's FolderInfo (Launcher3 host class, not rebuilt here): a folder item.
 * Only the members the project calls.
 */
package com.android.launcher3;

public class FolderInfo extends ItemInfo {
    /** Whether the folder is shown as a single app icon (the icon masks the folder). */
    public boolean isMask;

    // area: launcherui
    /** The icon the user chose for the folder; null shows the folder's preview. */
    public android.graphics.Bitmap folderIcon;

    public void setTitle(CharSequence title) {
        this.title = title;
    }
}
