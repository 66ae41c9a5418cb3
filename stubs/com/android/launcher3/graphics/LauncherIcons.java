/*
 * Stand-in for AOSP Launcher3's graphics.LauncherIcons (host program, not rebuilt here): turns
 * drawables into icon bitmaps of the grid's icon size. Only the members the project calls.
 */
package com.android.launcher3.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.android.launcher3.DeviceProfile;
import android.graphics.drawable.LayerDrawable;

public class LauncherIcons {
    private final int mIconBitmapSize;

    private LauncherIcons(Context context) {
        mIconBitmapSize = new DeviceProfile(context).iconSizePx;
    }

    public static LauncherIcons obtain(Context context) {
        return new LauncherIcons(context);
    }

    /** Returns the object to its pool; this stand-in keeps no pool. */
    public void recycle() {
    }

    /** The drawable drawn into a square bitmap of the icon size. */
    public Bitmap createIconBitmap(Drawable icon) {
        Bitmap bitmap = Bitmap.createBitmap(mIconBitmapSize, mIconBitmapSize, Bitmap.Config.ARGB_8888);
        // The drawable keeps these bounds after drawing; the host saves the drawable's old bounds
        // and sets them back once it has drawn.
        icon.setBounds(0, 0, mIconBitmapSize, mIconBitmapSize);
        icon.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The icon of a folder that is shown as one app icon. The stand-in launcher draws no folder
     * shape, so the app icon is the folder icon.
     */
    public Bitmap createFolderMaskIcon(Bitmap icon, boolean onDesktop, boolean isApp) {
        return icon;
    }

    /** Draws a layered icon, badged or not, at the size; the stand-in draws no layered icons. */
    public void drawIcon(boolean hasBadge, Bitmap badge, LayerDrawable icon,
            int size, Canvas canvas) {
    }
}
