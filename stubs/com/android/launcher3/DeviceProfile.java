/*
 * Stand-in for AOSP Launcher3's DeviceProfile (host program, not rebuilt here): the pixel sizes of
 * the grid. Filled from Launcher3's default grid values (in dp/sp) for the given context's display.
 */
package com.android.launcher3;

import android.content.Context;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DeviceProfile {
    public final int iconSizePx;
    public final float iconTextSizePx;
    public final int iconDrawablePaddingPx;
    public final int cellHeightPx;
    public final int folderIconSizePx;
    public final int folderChildIconSizePx;
    public final int folderChildTextSizePx;
    public final int hotseatIconSize;
    public final int hotseatIconTextSizePx;
    public final int allAppsIconSizePx;
    public final float allAppsIconTextSizePx;
    public final int allAppsIconDrawablePaddingPx;
    public final int allAppsCellHeightPx;
    public final int iconDrawablePaddingOriginalPx;
    /** Height of one icon cell: icon, padding and one label line. */
    public final int previewCellHeightPx;

    public DeviceProfile(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        widthPx = dm.widthPixels;
        heightPx = dm.heightPixels;
        iconSizePx = px(TypedValue.COMPLEX_UNIT_DIP, 54, dm);
        iconTextSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, dm);
        iconDrawablePaddingPx = px(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
        cellHeightPx = iconSizePx + iconDrawablePaddingPx + textHeight(iconTextSizePx);
        folderIconSizePx = iconSizePx;
        folderChildIconSizePx = iconSizePx;
        folderChildTextSizePx = (int) iconTextSizePx;
        hotseatIconSize = iconSizePx;
        hotseatIconTextSizePx = (int) iconTextSizePx;
        allAppsIconSizePx = iconSizePx;
        allAppsIconTextSizePx = iconTextSizePx;
        allAppsIconDrawablePaddingPx = iconDrawablePaddingPx;
        allAppsCellHeightPx = cellHeightPx + iconDrawablePaddingPx;
        iconDrawablePaddingOriginalPx = iconDrawablePaddingPx;
        previewCellHeightPx = cellHeightPx;
    }

    private static int textHeight(float textSizePx) {
        Paint p = new Paint();
        p.setTextSize(textSizePx);
        Paint.FontMetrics fm = p.getFontMetrics();
        return (int) Math.ceil(fm.bottom - fm.top);
    }

    private static int px(int unit, float value, DisplayMetrics dm) {
        return Math.round(TypedValue.applyDimension(unit, value, dm));
    }

    // area: views
    public final int widthPx;
    public final int heightPx;
}
