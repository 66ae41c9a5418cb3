/*
 * Adapts LauncherIcons.drawIcon to the BitmapRenderer.Renderer callback by capturing every
 * argument except the canvas when the object is built.
 */
package app.gesture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.LayerDrawable;

import com.android.launcher3.graphics.BitmapRenderer;
import com.android.launcher3.graphics.LauncherIcons;

public final class IconRenderer implements BitmapRenderer.Renderer {
    private final LauncherIcons icons;
    private final boolean hasBadge;
    private final Bitmap bitmap;
    private final LayerDrawable drawable;
    private final int size;

    public IconRenderer(LauncherIcons icons, boolean hasBadge, Bitmap bitmap,
                        LayerDrawable drawable, int size) {
        this.icons = icons;
        this.hasBadge = hasBadge;
        this.bitmap = bitmap;
        this.drawable = drawable;
        this.size = size;
    }

    /**
     * The canvas comes from the BitmapRenderer caller; the badge flag, bitmap, layered drawable
     * and size are the ones fixed in the constructor.
     */
    @Override
    public final void draw(
            Canvas canvas) {
        icons.drawIcon(this.hasBadge, bitmap, drawable, size, canvas);
    }
}
