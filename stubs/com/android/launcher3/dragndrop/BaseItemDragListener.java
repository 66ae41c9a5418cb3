/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.dragndrop.BaseItemDragListener (host code, not
 * rebuilt here): receives a system drag-and-drop of a widget or shortcut from another app. The
 * stand-in launcher accepts no such drags; only the members the project calls.
 */
package com.android.launcher3.dragndrop;

public class BaseItemDragListener {

    /** Stops listening for the drag; the stand-in never listens. */
    public void removeListener() {
    }
}
