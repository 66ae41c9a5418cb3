/*
 * Stand-in for AOSP Launcher3's model.ModelWriter (host program, not rebuilt here): writes
 * home-screen items to the launcher's database. The stand-in launcher keeps no home-screen
 * database, so there is no row to write.
 */
package com.android.launcher3.model;

import android.content.ContentValues;

import com.android.launcher3.ItemInfo;

public class ModelWriter {
    public void updateItemInDatabase(ItemInfo item) {
    }

    public void modifyItemInDatabase(ItemInfo item, ContentValues values) {
    }
}
