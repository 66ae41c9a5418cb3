/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.folder.Folder (host code, not rebuilt here): an
 * open folder showing its items. The stand-in launcher opens no folders; only the members the
 * project calls.
 */
package com.android.launcher3.folder;

import android.view.View;

import com.android.launcher3.ItemInfo;

public class Folder {

    /** A click inside the open folder; the stand-in has no folder content to react. */
    public void onClick(View view) {
    }

    /** Orders item views by the rank of the items they show. */
    public static int compareViews(View a, View b) {
        return ((ItemInfo) a.getTag()).rank - ((ItemInfo) b.getTag()).rank;
    }
}
