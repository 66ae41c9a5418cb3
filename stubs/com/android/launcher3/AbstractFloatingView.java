/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.AbstractFloatingView (host code, not rebuilt here):
 * popups, menus and sheets floating over the launcher, in its drag layer.
 */
package com.android.launcher3;

import android.view.View;
import android.view.ViewGroup;

import com.android.launcher3.popup.PopupContainerWithArrow;
import com.android.launcher3.views.OptionsPopupView;
import com.android.launcher3.widget.WidgetsBottomSheet;

public abstract class AbstractFloatingView {

    /** Closes every popup and sheet open over the launcher. */
    public static void closeAllOpenViews(Launcher launcher, boolean animate) {
        ViewGroup dragLayer = launcher.getDragLayer();
        for (int i = dragLayer.getChildCount() - 1; i >= 0; i--) {
            View child = dragLayer.getChildAt(i);
            if (child instanceof WidgetsBottomSheet) {
                ((WidgetsBottomSheet) child).close(animate);
            } else if (child instanceof PopupContainerWithArrow || child instanceof OptionsPopupView) {
                // Popups are removed at once and animate is ignored. Launcher3 closes each
                // floating view through its own close(animate).
                dragLayer.removeView(child);
            }
        }
    }
}
