/*
 * Layer that draws nothing and reports empty bounds. It still runs the base class bounds logic
 * before discarding that result.
 */
package com.airbnb.lottie.model.layer;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

public class NoOpShapeGroup extends BaseLayer {
    public NoOpShapeGroup(LottieDrawable lottieDrawable, Layer layerModel) {
        super(lottieDrawable, layerModel);
    }

    @Override public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Do nothing.
    }

    @Override public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        // Whatever the base class put into outBounds is replaced with an empty rectangle, so this
        // layer never adds to the combined bounds.
        outBounds.set(0, 0, 0, 0); // No op
    }
}
