/*
 * Turns a bitmap into a Palette in one generate call: it shrinks the bitmap to a pixel-area or
 * edge-length cap, crops to clipRect, quantizes the pixels with ColorCutQuantizer, then gives each
 * target its best-scoring swatch. Every setting is a public mutable field and must be set before
 * generate; the defaults are 16 colors, a 112 × 112 area cap, one default filter and six stock
 * targets. Targets are scored in list order, and an exclusive target's pick is withheld from later
 * targets.
 */
package app.gesture;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PaletteBuilder {

    public final Bitmap bitmap;

    public final List<Swatch> swatches;

    public final List<PaletteTarget> targets = new ArrayList<PaletteTarget>();

    /**
     * Upper bound on colors, passed unchanged to the quantizer.
     */
    public int colorCount = 16;

    /**
     * This cap is 12544 pixels, and any positive value here wins over resizeMaxDimension, which is
     * consulted only when this is zero or less.
     */
    public int resizeArea = 112 * 112;

    public int resizeMaxDimension = -1;

    public final List<PaletteFilter> filters = new ArrayList<PaletteFilter>();

    /**
     * Given in original-bitmap coordinates; when generate scales the bitmap it rewrites this same
     * Rect in place, so afterwards it holds scaled coordinates.
     */
    public Rect clipRect;

    /**
     * Fails fast on a null or recycled bitmap, since generate reads its pixels.
     */
    public PaletteBuilder(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            throw new IllegalArgumentException("Bitmap is not valid");
        }
        filters.add(Palette.DEFAULT_FILTER);
        this.bitmap = bitmap;
        this.swatches = null;
        targets.add(PaletteTarget.FIRST);
        targets.add(PaletteTarget.SECOND);
        targets.add(PaletteTarget.THIRD);
        targets.add(PaletteTarget.FOURTH);
        targets.add(PaletteTarget.FIFTH);
        targets.add(PaletteTarget.SIXTH);
    }

    public Palette generate() {
        List<Swatch> swatches;
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            // Check if we need to scale the image
            if (resizeArea > 0) {
                double scale = -1;
                // Example: 400 × 300 is 120000 pixels, so scale is √(12544 / 120000) ≈ 0.3233,
                // giving 130 × 97 after rounding up, a little over the cap.
                int currentArea = bitmap.getWidth() * bitmap.getHeight();
                if (currentArea > resizeArea) {
                    scale = Math.sqrt((double) resizeArea / currentArea);
                }
                // scale stays −1 when the bitmap is already within the cap, so the original is
                // used as is.
                if (scale > 0) {
                    bitmap = Bitmap.createScaledBitmap(bitmap,
                            (int) Math.ceil(bitmap.getWidth() * scale),
                            (int) Math.ceil(bitmap.getHeight() * scale),
                            false);
                }
            } else if (resizeMaxDimension > 0) {
                double scale = -1;
                int maxDimension = Math.max(bitmap.getWidth(), bitmap.getHeight());
                if (maxDimension > resizeMaxDimension) {
                    // Example with resizeMaxDimension 200: 800 × 400 scales by 0.25 to 200 × 100.
                    scale = (double) resizeMaxDimension / maxDimension;
                }
                if (scale > 0) {
                    bitmap = Bitmap.createScaledBitmap(bitmap,
                            (int) Math.ceil(bitmap.getWidth() * scale),
                            (int) Math.ceil(bitmap.getHeight() * scale),
                            false);
                }
            }

            Rect clipRect = this.clipRect;
            // Only a scaled bitmap needs the clip moved; the width ratio is used for both axes,
            // and edges round outward, then clamp to the new size.
            if (bitmap != this.bitmap && clipRect != null) {
                double ratio = (double) bitmap.getWidth() / (double) this.bitmap.getWidth();
                clipRect.left = (int) Math.floor(clipRect.left * ratio);
                clipRect.top = (int) Math.floor(clipRect.top * ratio);
                clipRect.right = Math.min((int) Math.ceil(clipRect.right * ratio), bitmap.getWidth());
                clipRect.bottom = Math.min((int) Math.ceil(clipRect.bottom * ratio), bitmap.getHeight());
            }

            final int width = bitmap.getWidth();
            final int height = bitmap.getHeight();
            final int[] pixels = new int[width * height];
            // The stride equals width, so pixel (x, y) sits at index y × width + x.
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            final int[] finalPixels;
            if (clipRect == null) {
                finalPixels = pixels;
            } else {
                // If we have a clip region, we need to copy row-by-row to a new (smaller) array
                int clipWidth = clipRect.width();
                int clipHeight = clipRect.height();
                finalPixels = new int[clipWidth * clipHeight];

                int row;
                for (row = 0; row < clipHeight; row++) {
                    // Example: with clip left 5 and top 10, row 0 starts at source index 10 ×
                    // width + 5.
                    System.arraycopy(pixels,
                            ((row + clipRect.top) * width) + clipRect.left,
                            finalPixels,
                            row * clipWidth,
                            clipWidth);
                }
            }

            // Now use the appropriate quantizer
            final int requestedColorCount = colorCount;
            // An empty filter list reaches the quantizer as null.
            final PaletteFilter[] filterArray = filters.isEmpty() ? null :
                    filters.toArray(new PaletteFilter[filters.size()]);
            final ColorCutQuantizer quantizer = new ColorCutQuantizer(finalPixels,
                    requestedColorCount,
                    filterArray);
            // Quantizing works from the pixel array, so the scaled copy is freed, while the
            // caller's bitmap is left alone.
            if (bitmap != this.bitmap) {
                bitmap.recycle();
            }
            swatches = quantizer.quantizedColors;
        } else {
            swatches = this.swatches;
            if (swatches == null) {
                throw new AssertionError();
            }
        }

        // Now create a Palette instance
        Palette palette = new Palette(swatches, targets);
        int count = palette.targets.size();
        for (int i = 0; i < count; i++) {
            PaletteTarget target = palette.targets.get(i);

            // Normalize the positive weights so that they add up to 1
            int weightCount = target.weights.length;
            float totalWeight = 0;
            for (int w = 0; w < weightCount; w++) {
                float weight = target.weights[w];
                if (weight > 0) {
                    totalWeight += weight;
                }
            }
            if (totalWeight != 0) {
                int normalizeCount = target.weights.length;
                for (int w = 0; w < normalizeCount; w++) {
                    float[] weights = target.weights;
                    if (weights[w] > 0) {
                        weights[w] /= totalWeight;
                    }
                }
            }

            Map<PaletteTarget, Swatch> selectedSwatches = palette.selectedSwatches;
            int swatchSize = palette.swatches.size();
            Swatch selected = null;
            float maxScore = 0;
            // Score each swatch that fits the target and keep the best one
            for (int j = 0; j < swatchSize; j++) {
                Swatch swatch = palette.swatches.get(j);
                float[] hsl = swatch.getHsl();
                boolean isSet = false;
                // A swatch qualifies when its saturation and lightness fall within the target's
                // index-0 and index-2 bounds and its color is not already used; index 1 is the
                // ideal value scored below.
                if (hsl[1] >= target.saturationTargets[0] &&
                        hsl[1] <= target.saturationTargets[2] &&
                        hsl[2] >= target.lightnessTargets[0] &&
                        hsl[2] <= target.lightnessTargets[2] &&
                        !palette.usedColors.get(swatch.rgb)) {
                    isSet = true;
                }
                if (isSet) {
                    float[] scoredHsl = swatch.getHsl();
                    Swatch dominantSwatch = palette.dominantSwatch;
                    // Population is scored relative to the dominant swatch, with 1 as the divisor
                    // when there is none.
                    int dominantPop = dominantSwatch != null ? dominantSwatch.population : 1;
                    float value;
                    if (target.getSaturationWeight() > 0) {
                        // Example: weight 0.5, swatch saturation 0.8 and ideal 0.7 give 0.5 × (1 −
                        // 0.1) = 0.45.
                        value = target.getSaturationWeight()
                                * (1f - Math.abs(scoredHsl[1] - target.saturationTargets[1]));
                    } else {
                        value = 0;
                    }
                    float lightness;
                    if (target.getLightnessWeight() > 0) {
                        lightness = target.getLightnessWeight()
                                * (1f - Math.abs(scoredHsl[2] - target.lightnessTargets[1]));
                    } else {
                        lightness = 0;
                    }
                    float population;
                    if (target.getPopulationWeight() > 0) {
                        population = target.getPopulationWeight() * ((float) swatch.population / dominantPop);
                    } else {
                        population = 0;
                    }
                    float scoreValue = value + lightness + population;
                    // The first qualifying swatch is taken even at score 0, and ties keep the
                    // earlier swatch because the test is strictly greater.
                    if (selected == null || scoreValue > maxScore) {
                        selected = swatch;
                        maxScore = scoreValue;
                    }
                }
            }
            if (selected != null && target.exclusive) {
                // If we have a selected swatch, and the target is exclusive, record its color
                // as used
                palette.usedColors.append(selected.rgb, true);
            }
            // A target with no qualifying swatch is mapped to null.
            selectedSwatches.put(target, selected);
        }
        // The used-color bookkeeping spans only this loop, so it is emptied before the palette is
        // returned.
        palette.usedColors.clear();

        return palette;
    }

}
