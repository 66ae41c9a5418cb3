/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.ShortcutAndWidgetContainer (host code, not rebuilt
 * here): the view group of a page's icons and widgets.
 */
package com.android.launcher3;

import android.content.Context;
import android.widget.FrameLayout;

public class ShortcutAndWidgetContainer extends FrameLayout {

    public ShortcutAndWidgetContainer(Context context) {
        super(context);
    }
}
