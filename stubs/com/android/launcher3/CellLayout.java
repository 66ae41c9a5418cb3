/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.CellLayout (host code, not rebuilt here): one
 * home-screen page, holding its icons and widgets in a ShortcutAndWidgetContainer.
 */
package com.android.launcher3;

import android.content.Context;
import android.widget.FrameLayout;

public class CellLayout extends FrameLayout {
    private final ShortcutAndWidgetContainer mShortcutsAndWidgets;

    public CellLayout(Context context) {
        super(context);
        mShortcutsAndWidgets = new ShortcutAndWidgetContainer(context);
        addView(mShortcutsAndWidgets);
    }

    public ShortcutAndWidgetContainer getShortcutsAndWidgets() {
        return mShortcutsAndWidgets;
    }
}
