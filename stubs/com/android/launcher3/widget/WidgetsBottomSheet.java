/*
 * Stand-in for AOSP Launcher3's widget.WidgetsBottomSheet (host program, not rebuilt here): a sheet
 * that slides up over the launcher for one item. The stand-in shows it at once, without the
 * widget list or the slide animation. Only the members the project calls.
 */
package com.android.launcher3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.launcher3.ItemInfo;
import com.android.launcher3.Launcher;

public class WidgetsBottomSheet extends LinearLayout {
    protected final Launcher mLauncher;

    public WidgetsBottomSheet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLauncher = Launcher.getLauncher(context);
        setOrientation(VERTICAL);
    }

    /** Shows the sheet for the item, over the launcher's drag layer. */
    public void populateAndShow(ItemInfo itemInfo) {
        setVisibility(VISIBLE);
        if (getParent() == null) {
            mLauncher.getDragLayer().addView(this);
        }
    }

    /** Called when the host has bound the item's widgets. */
    public void onWidgetsBound() {
    }

    public final void close(boolean animate) {
        handleClose(animate);
    }

    /**
     * This ignores animate and removes the sheet at once, whereas the launcher's sheet slides down
     * before it is removed when animate is true.
     */
    protected void handleClose(boolean animate) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
