/*
 * Stand-in for AOSP Launcher3's Hotseat (host program, not rebuilt here): the dock at the bottom of
 * the home screen, holding its icons in a CellLayout. Only the members the project calls.
 */
package com.android.launcher3;

import android.content.Context;
import android.widget.FrameLayout;

public class Hotseat extends FrameLayout {
    private final CellLayout mContent;

    public Hotseat(Context context) {
        super(context);
        mContent = new CellLayout(context);
        addView(mContent);
    }

    public CellLayout getLayout() {
        return mContent;
    }
}
