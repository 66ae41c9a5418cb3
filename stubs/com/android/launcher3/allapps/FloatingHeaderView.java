/*
 * Stand-in for AOSP Launcher3's allapps.FloatingHeaderView (host program, not rebuilt here): the
 * header above the drawer's list (tabs, predicted apps). The stand-in drawer shows no header
 * content.
 */
package com.android.launcher3.allapps;

import android.content.Context;
import android.widget.LinearLayout;

public class FloatingHeaderView extends LinearLayout {
    public FloatingHeaderView(Context context) {
        super(context);
    }

    public boolean hasVisibleContent() {
        return getChildCount() > 0;
    }
}
