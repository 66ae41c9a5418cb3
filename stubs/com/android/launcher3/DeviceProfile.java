/*
 * Stand-in for AOSP Launcher3's DeviceProfile (host program, not rebuilt here): pixel sizes of the launcher's
 * icons and cells, from AOSP's default 48dp icon with 8dp label padding and a 14sp label.
 */
package com.android.launcher3;

import android.content.Context;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DeviceProfile {
    public final int iconSizePx;
    public final int iconDrawablePaddingOriginalPx;
    public final int folderChildIconSizePx;
    /** Height of one icon cell: icon, padding and one label line. */
    public final int previewCellHeightPx;

    public DeviceProfile(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        iconSizePx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, metrics));
        iconDrawablePaddingOriginalPx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, metrics));
        folderChildIconSizePx = iconSizePx;
        Paint label = new Paint();
        label.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, metrics));
        Paint.FontMetrics fm = label.getFontMetrics();
        previewCellHeightPx = iconSizePx + iconDrawablePaddingOriginalPx + (int) Math.ceil(fm.bottom - fm.top);
    }
}
