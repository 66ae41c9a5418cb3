/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.CellLayout (host code, not rebuilt here): one
 * home-screen page, holding its icons and widgets in a ShortcutAndWidgetContainer on a grid of
 * countX x countY cells.
 */
package com.android.launcher3;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class CellLayout extends FrameLayout {
    private final ShortcutAndWidgetContainer mShortcutsAndWidgets;
    private int mCountX = 1;
    private int mCountY = 1;

    public CellLayout(Context context) {
        super(context);
        mShortcutsAndWidgets = new ShortcutAndWidgetContainer(context);
        addView(mShortcutsAndWidgets);
    }

    public ShortcutAndWidgetContainer getShortcutsAndWidgets() {
        return mShortcutsAndWidgets;
    }

    public void setGridSize(int x, int y) {
        mCountX = Math.max(1, x);
        mCountY = Math.max(1, y);
        requestLayout();
    }

    public int getCountX() {
        return mCountX;
    }

    public int getCountY() {
        return mCountY;
    }

    /** Puts the view on the cells its params name; markCells is kept for the host's signature. */
    public boolean addViewToCellLayout(View child, int index, int childId, LayoutParams params, boolean markCells) {
        child.setId(childId);
        mShortcutsAndWidgets.addView(child, index, params);
        // Always true here and marks no occupied cells; Launcher3's CellLayout returns false when
        // the cell falls outside the grid and marks the cells when markCells is set.
        return true;
    }

    /** The cells a view covers. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        public int cellX;
        public int cellY;
        public int cellHSpan;
        public int cellVSpan;

        public LayoutParams(int cellX, int cellY, int cellHSpan, int cellVSpan) {
            super(MATCH_PARENT, MATCH_PARENT);
            this.cellX = cellX;
            this.cellY = cellY;
            this.cellHSpan = cellHSpan;
            this.cellVSpan = cellVSpan;
        }
    }
}
