/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.dragndrop.FolderAdaptiveIcon (host code, not
 * rebuilt here): the adaptive icon a folder is dragged as. Only the members the project calls.
 */
package com.android.launcher3.dragndrop;

import android.graphics.Canvas;

import com.android.launcher3.folder.FolderIcon;

public class FolderAdaptiveIcon {

    /**
     * Draws the folder's preview shifted by (shiftX, shiftY); the stand-in folder icon has no
     * preview items to draw.
     */
    public static void drawPreview(float shiftX, float shiftY, FolderIcon icon, Canvas canvas) {
    }
}
