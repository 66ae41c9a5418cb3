/*
 * Extends Lottie's Content with two hooks: drawing onto a Canvas under a Matrix with an int color
 * argument, and a bounds method that takes a RectF, a Matrix and a boolean flag.
 */
package app.gesture;

import com.airbnb.lottie.animation.content.Content;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface PathRenderer extends Content {
    void drawLayer(final Canvas canvas, final Matrix matrix, final int color);

    void drawBounds(final RectF rectF, final Matrix matrix, final boolean b);
}
