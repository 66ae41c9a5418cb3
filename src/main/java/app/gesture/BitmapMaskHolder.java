/*
 * Picks a Porter-Duff mode for using a bitmap as a mask by sampling its alpha. Hardware bitmaps
 * and bitmaps under 6 pixels on either side get DST_OUT without any sampling. Otherwise the alpha
 * of all four edges and of one inner block decides, and DST_IN is chosen only when the edges are
 * mostly transparent and the block is not.
 */
package app.gesture;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;

import com.android.launcher3.Utilities;

public class BitmapMaskHolder {
    public Xfermode xfermode;
    public Bitmap bitmap;

    public BitmapMaskHolder(Bitmap bitmap, BitmapSampler src) {
        this.bitmap = bitmap;
        // Pixels of a hardware-config bitmap cannot be read with getPixels, so this branch returns
        // before any sampling.
        if (Utilities.ATLEAST_OREO && bitmap.getConfig() == Bitmap.Config.HARDWARE) {
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
            return;
        }

        if (bitmap.getWidth() < 6 || bitmap.getHeight() < 6) {
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
            return;
        }

        // The buffer holds the left column, then the right column, then the top row, then the
        // bottom row, so each corner is counted twice; a 60x40 bitmap gives 200 entries.
        int cornerPixelsSize = bitmap.getWidth() * 2 + bitmap.getHeight() * 2;
        int[] pixels = new int[cornerPixelsSize];
        bitmap.getPixels(pixels, 0, 1, 0, 0, 1, bitmap.getHeight());
        int offset = bitmap.getHeight();

        bitmap.getPixels(pixels, offset, 1, bitmap.getWidth() - 1, 0, 1, bitmap.getHeight());
        offset += bitmap.getHeight();

        bitmap.getPixels(pixels, offset, bitmap.getWidth(), 0, 0, bitmap.getWidth(), 1);
        offset += bitmap.getWidth();

        bitmap.getPixels(pixels, offset, bitmap.getWidth(), 0, bitmap.getHeight() - 1, bitmap.getWidth(), 1);

        int avgAlpha = 0;
        for (int i : pixels) {
            avgAlpha += android.graphics.Color.alpha(i);
        }
        avgAlpha = avgAlpha / cornerPixelsSize;
        // The edges count as transparent when their mean alpha is below half of 255.
        boolean isCornerWhite = avgAlpha < 127;

        // The block is one sixth of the width by one sixth of the height, starting three steps in
        // on each axis; for 60x40 that is a 10x6 block at (30, 18).
        int steps = bitmap.getWidth() / 6;
        int colorStep = bitmap.getHeight() / 6;

        pixels = new int[steps * colorStep];
        bitmap.getPixels(pixels, 0, steps, steps * 3, colorStep * 3, steps, colorStep);

        avgAlpha = 0;
        for (int r : pixels) {
            avgAlpha += android.graphics.Color.alpha(r);
        }
        boolean isCenterWhite = avgAlpha < 127;
        xfermode = isCornerWhite && !isCenterWhite ?
                new PorterDuffXfermode(PorterDuff.Mode.DST_IN) :
                new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    }
}
