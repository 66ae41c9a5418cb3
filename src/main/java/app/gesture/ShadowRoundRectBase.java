/*
 * Base drawable with static helpers for the space a rounded-rect shadow needs. With corner
 * padding, each helper adds (1 - cos 45°) times the corner radius, about 0.29r, which is how far
 * the 45-degree point of the corner arc sits in from a square corner.
 */
package app.gesture;

import android.graphics.drawable.Drawable;

public abstract class ShadowRoundRectBase extends Drawable {
    public static final double COS_45_DEGREES = Math.cos(Math.toRadians(45.0d));

    /**
     * The maximum offset first scales the raw size by 1.5: raw 4 with radius 10 gives 6, or about
     * 8.93 with padding.
     */
    public static float computeMaxShadowOffset(float rawMaxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        float maxShadowOffset = rawMaxShadowSize * 1.5f;
        if (addPaddingForCorners) {
            return (float) (maxShadowOffset + ((1.0d - COS_45_DEGREES) * ((double) cornerRadius)));
        }
        return maxShadowOffset;
    }

    public static float computeShadowOffset(float rawMaxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (((double) rawMaxShadowSize) + ((1.0d - COS_45_DEGREES) * ((double) cornerRadius)));
        }
        return rawMaxShadowSize;
    }
}
