/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.ShortcutAndWidgetContainer (host code, not rebuilt
 * here): the view group of a page's icons and widgets, each laid out on the cells its
 * CellLayout.LayoutParams name.
 */
package com.android.launcher3;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Extends FrameLayout here, while Launcher3's container is a plain ViewGroup.
 */
public class ShortcutAndWidgetContainer extends FrameLayout {

    public ShortcutAndWidgetContainer(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CellLayout page = (CellLayout) getParent();
        int cellWidth = getMeasuredWidth() / page.getCountX();
        int cellHeight = getMeasuredHeight() / page.getCountY();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof CellLayout.LayoutParams) {
                CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
                child.measure(MeasureSpec.makeMeasureSpec(cellWidth * lp.cellHSpan, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(cellHeight * lp.cellVSpan, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        CellLayout page = (CellLayout) getParent();
        // Cells split the area evenly with no gaps, while Launcher3 takes cell size and spacing
        // from its CellLayout.
        int cellWidth = (right - left) / page.getCountX();
        int cellHeight = (bottom - top) / page.getCountY();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof CellLayout.LayoutParams) {
                CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
                child.layout(lp.cellX * cellWidth, lp.cellY * cellHeight,
                        (lp.cellX + lp.cellHSpan) * cellWidth, (lp.cellY + lp.cellVSpan) * cellHeight);
            }
        }
    }
}
