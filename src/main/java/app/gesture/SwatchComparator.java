/*
 * One shared comparator for palette swatches that hands every comparison to
 * UiThreadHelper.compareSwatches, so its ordering is exactly that helper's.
 */
package app.gesture;

import androidx.palette.graphics.Palette;

import com.android.launcher3.util.UiThreadHelper;

import java.util.Comparator;

/**
 * Orders wallpaper swatches by colour value, so the palette colour list is stable.
 */
public final class SwatchComparator implements Comparator<Palette.Swatch> {
    public static final SwatchComparator INSTANCE = new SwatchComparator();

    @Override
    public int compare(Palette.Swatch a, Palette.Swatch b) {
        return UiThreadHelper.compareSwatches(a, b);
    }
}
