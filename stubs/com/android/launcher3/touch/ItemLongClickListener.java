/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.touch.ItemLongClickListener (host code, not
 * rebuilt here): long-press handling of home-screen items and pages. Only the members the project
 * calls, and the long press on a drawer app, which opens its popup.
 */
package com.android.launcher3.touch;

import android.view.View;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.popup.PopupContainerWithArrow;

/**
 * A long press on a drawer app only opens its popup here; the host's listener also starts dragging
 * the icon.
 */
public class ItemLongClickListener {
    /** Long press on an app in the drawer: opens the app's popup. */
    public static final View.OnLongClickListener INSTANCE_ALL_APPS = v ->
            PopupContainerWithArrow.showForIcon((BubbleTextView) v) != null;

    /**
     * Long press on a page of the home screen; the host starts a drag or opens the page options.
     * The stand-in launcher has neither, so the press is not consumed.
     */
    public static boolean onCellLayoutLongClick(View view) {
        return false;
    }
}
