/*
 * Stand-in for AOSP Launcher3's model.ModelWriter (host program, not rebuilt here): writes
 * home-screen items to the launcher's database. The stand-in launcher keeps no home-screen
 * database, so there is no row to write.
 */
package com.android.launcher3.model;

import android.content.ContentValues;

import com.android.launcher3.FolderInfo;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.LauncherAppWidgetHost;
import com.android.launcher3.LauncherAppWidgetInfo;
import com.android.launcher3.util.ContentWriter;
import android.content.ContentResolver;

public class ModelWriter {
    public void updateItemInDatabase(ItemInfo item) {
    }

    public void modifyItemInDatabase(ItemInfo item, ContentValues values) {
    }

    /** Saves the folder and its items. */
    public void writeFolder(FolderInfo folder) {
    }

    /** Inserts a new item row, adds the item to the model and lets the verifier check the binding. */
    public void addItemAndVerify(ContentResolver resolver,
            ContentWriter writer, ItemInfo item,
            StackTraceElement[] stackTrace, ModelVerifier verifier) {
    }

    /** Updates the items' rows, then lets the verifier check the binding. */
    public void updateItemsAndVerify(Iterable items, ModelVerifier verifier) {
    }

    /** Checks after a write that the launcher still shows what the model holds. */
    public class ModelVerifier {

        /** Runs on the UI thread with the bind id seen when the write was queued. */
        public void verifyBoundModel(int executeId) {
        }
    }

    /** Deletes the widget's row and frees its id in the widget host. */
    public void deleteAppWidget(LauncherAppWidgetHost host,
            LauncherAppWidgetInfo info) {
    }
}
