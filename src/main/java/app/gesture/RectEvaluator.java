/*
 * TypeEvaluator that interpolates each Rect edge linearly between two rectangles. If reuseRect is
 * set, the result is written into it instead of allocating a new Rect.
 */
package app.gesture;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public class RectEvaluator implements TypeEvaluator {
    /**
     * When non-null, the same object is returned on every call, so callers must not keep an
     * earlier result.
     */
    public Rect reuseRect;

    @Override
    public Object evaluate(float fraction, Object before, Object after) {
        Rect beforeRect = (Rect) before;
        Rect afterRect = (Rect) after;
        // The int cast truncates toward zero: a left edge moving from 0 to 100 at fraction 0.25
        // gives 25, and at 0.999 gives 99.
        int left = beforeRect.left +
                (int)((afterRect.left - beforeRect.left) * fraction);
        int top = beforeRect.top +
                (int)((afterRect.top - beforeRect.top) * fraction);
        int right = beforeRect.right +
                (int)((afterRect.right - beforeRect.right) * fraction);
        int bottom = beforeRect.bottom +
                (int)((afterRect.bottom - beforeRect.bottom) * fraction);

        if (reuseRect == null) {
            return new Rect(left, top, right, bottom);
        } else {
            reuseRect.set(left, top, right, bottom);
            return reuseRect;
        }
    }
}
