/*
 * Stand-in for AOSP Launcher3's DeviceProfile (host program, not rebuilt here): the pixel sizes of
 * the grid. Filled from Launcher3's default grid values (in dp/sp) for the given context's display.
 */
package com.android.launcher3;

import android.content.Context;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.content.res.Resources;
import android.graphics.Rect;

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
        // The folder, dock and drawer sizes copy the workspace values in this stub; Launcher3
        // works each of them out separately from the grid and the screen.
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

    public final int widthPx;
    public final int heightPx;

    private static final DisplayMetrics SYSTEM_DM =
            Resources.getSystem().getDisplayMetrics();
    public final InvariantDeviceProfile inv = new InvariantDeviceProfile();
    public final int hotseatBarSizePx = px(TypedValue.COMPLEX_UNIT_DIP, 96, SYSTEM_DM);
    public final int hotseatIconDrawablePaddingPx = px(TypedValue.COMPLEX_UNIT_DIP, 8, SYSTEM_DM);
    public final int defaultPageSpacingPx = px(TypedValue.COMPLEX_UNIT_DIP, 16, SYSTEM_DM);
    public final int workspaceCellPaddingXPx = px(TypedValue.COMPLEX_UNIT_DIP, 8, SYSTEM_DM);
    /** Space the workspace keeps free at its edges (the dock's band at the bottom). */
    public final Rect workspacePadding = new Rect(0, 0, 0, hotseatBarSizePx);
    /** The window insets (status and navigation bars). */
    public final Rect mInsets = new Rect();

    /** In landscape the dock becomes a bar at the side. */
    public boolean isVerticalBarLayout() {
        // Any landscape display counts in this stub; Launcher3 also requires the profile to move
        // the dock to the side, which it does not do on tablets.
        return widthPx > heightPx;
    }

    /** Landscape turned the other way, with the side bar on the left; the stand-in keeps it right. */
    public boolean isSeascape() {
        return false;
    }

    public interface OnDeviceProfileChangeListener {
        void onDeviceProfileChanged(DeviceProfile dp);
    }
}
