/*
 * Maps a view's rectangle into an ancestor's coordinate space. transformMatrixToParent builds a
 * matrix by walking up from the descendant to the ancestor, and getDescendantRect applies that
 * matrix to the view's local bounds. Both calls reuse per-thread Matrix and RectF instances.
 */
package app.gesture;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class ViewBoundsUtils {

    /**
     * Per-thread caches avoid allocating on each call and keep threads from sharing one instance.
     */
    public static final ThreadLocal<Matrix> sMatrix = new ThreadLocal<>();

    public static final ThreadLocal<RectF> sRectF = new ThreadLocal<>();

    /** Writes the bounds of the descendant, in the parent's coordinates, into out. */
    public static void getDescendantRect(final ViewGroup parent, final View descendant,
                                         final Rect out)
    {
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());

        Matrix m = sMatrix.get();
        if (m == null) {
            m = new Matrix();
            sMatrix.set(m);
        } else {
            // The reset clears the transform left over from the previous call on this thread.
            m.reset();
        }

        transformMatrixToParent(parent, descendant, m);

        RectF rectF = sRectF.get();
        if (rectF == null) {
            rectF = new RectF();
            sRectF.set(rectF);
        }
        rectF.set(out);

        m.mapRect(rectF);

        // Adding 0.5 before truncating rounds non-negative coordinates to the nearest integer,
        // e.g. 10.6 becomes 11.
        out.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f),
                (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
    }

    public static void transformMatrixToParent(final ViewParent parent,
                                               final View descendant,
                                               final Matrix matrix)
    {
        final ViewParent parentNext = descendant.getParent();
        // Recursing first makes the ancestors' offsets and scrolls the outermost terms; the walk
        // stops at the target parent or at a parent that is not a View.
        if ((parentNext instanceof View) && (parentNext != parent)) {
            final View vp = (View) parentNext;
            transformMatrixToParent(parent, vp, matrix);
            matrix.preTranslate(-vp.getScrollX(), -vp.getScrollY());
        }
        matrix.preTranslate(descendant.getLeft(), descendant.getTop());
        if (!descendant.getMatrix().isIdentity()) {
            matrix.preConcat(descendant.getMatrix());
        }
    }
}
