/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.model.ModelWriter (host code, not rebuilt here):
 * writes home-screen item changes to the launcher database on the model thread and checks the bound
 * model afterwards. The stand-in launcher keeps no item database, so the writes store nothing; only
 * the members the project calls.
 */
package com.android.launcher3.model;

import android.content.ContentResolver;

import com.android.launcher3.FolderInfo;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.util.ContentWriter;

public class ModelWriter {

    /** Saves the folder and its items. */
    public void writeFolder(FolderInfo folder) {
    }

    /** Inserts a new item row, adds the item to the model and lets the verifier check the binding. */
    public void addItemAndVerify(ContentResolver resolver, ContentWriter writer, ItemInfo item,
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
}
