package app.gesture;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public class NoOpShapeGroup extends app.gesture.AnimationTarget {
    public NoOpShapeGroup(app.gesture.AnimationInput lottieDrawable, app.gesture.ImageLayerModel layerModel) {
        super(lottieDrawable, layerModel);
    }

    @Override public void drawContent(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Do nothing.
    }

    /**
     * The parent computes its bounds first, then the bounds are zeroed. This layer draws nothing
     * and so reports no area.
     */
    @Override public void drawBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.drawBounds(outBounds, parentMatrix, applyParents);
        outBounds.set(0, 0, 0, 0); // No op
    }
}
