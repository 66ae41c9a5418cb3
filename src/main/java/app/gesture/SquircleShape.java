/*
 * Draws a squircle-like closed outline from four cubic Bezier curves and animates it into a
 * rectangle with rounded corners. buildPath makes the static shape. createAnimatorUpdateListener
 * measures the start rectangle and hands it, with the end rectangle and this shape, to a
 * MorphUpdateListener. updateMorphPath redraws the path for the animator's current progress.
 */
package app.gesture;

import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.Rect;

public class SquircleShape extends PathShapeBase {

    /**
     * Sets the control-point inset as radius × (1 − cornerRatio): 0 puts both control points of a
     * curve at the bounding-box corner, and 1 puts them on the curve ends so the sides become
     * straight diagonals.
     */
    public final float cornerRatio;

    public SquircleShape(float cornerRatio) {
        this.cornerRatio = cornerRatio;
    }

    /**
     * Ends at (x, y + dx), which runs left to bottom in buildPath; negated dx and dy mirror it to
     * run right to top.
     */
    public final void addCornerArc(float x, float y, float dx, float dy, Path path) {
        path.cubicTo(x - dx, y + dy, x - dy, y + dx, x, y + dx);
    }

    /**
     * Ends at (x − dx, y), which runs top to left in buildPath; negated arguments give bottom to
     * right.
     */
    public final void addOppositeCornerArc(float x, float y, float dx, float dy, Path path) {
        path.cubicTo(x - dy, y - dx, x - dx, y - dy, x - dx, y);
    }

    @Override
    public void buildPath(Path path, float centerX, float centerY, float radius) {
        // After the shift by radius, the given coordinates are the top-left of the 2·radius square
        // rather than its centre.
        centerX = centerX + radius;
        centerY = centerY + radius;
        float inset = radius - (this.cornerRatio * radius);
        path.moveTo(centerX, centerY - radius);
        addOppositeCornerArc(centerX, centerY, radius, inset, path);
        addCornerArc(centerX, centerY, radius, inset, path);
        addOppositeCornerArc(centerX, centerY, -radius, -inset, path);
        addCornerArc(centerX, centerY, -radius, -inset, path);
        path.close();
    }

    @Override
    public ValueAnimator.AnimatorUpdateListener createAnimatorUpdateListener(Rect start, Rect end, float endRadius,
            Path path) {
        float startCx = start.exactCenterX();
        float startCy = start.exactCenterY();
        float startHw = start.width() / 2.0f;
        float startInset = startHw - (this.cornerRatio * startHw);
        float endCx = end.exactCenterX();
        return new MorphUpdateListener(this, startCx, endCx, startCy, end, startHw, endRadius, startInset, path);
    }

    public void updateMorphPath(float startCx, float endCx, float startCy, Rect endR, float fp, float fpDest,
            float rp, Path morphPath, ValueAnimator finalProgress) {
        float cy = endR.exactCenterY();
        // The corners take fpDest from each side, leaving these half-lengths for the straight
        // edges.
        float hw = endR.width() / 2.0f - fpDest;
        float hh = endR.height() / 2.0f - fpDest;
        // getAnimatedValue must be a Float; at progress 0 the straight edges have zero length and
        // the corners use fp and rp, and at 1 the shape is endR with corners of size fpDest.
        float progress = ((Float) finalProgress.getAnimatedValue()).floatValue();
        float samplingBounds = 1.0f - progress;
        float startCx2 = (samplingBounds * startCx) + (progress * endCx);
        float startCy2 = (samplingBounds * startCy) + (cy * progress);
        float cornerCx = (samplingBounds * fp) + (fpDest * progress);
        // 0.55191505 is the cubic Bezier control-point factor for a circular arc
        float inset = (0.55191505f * fpDest * progress) + (samplingBounds * rp);
        float hwc = hw * progress;
        float hhc = progress * hh;
        hw = hwc + 0;
        hh = hhc + 0;
        // moveTo starts a new contour without clearing the path, so the caller must reset
        // morphPath before each frame; the outline runs counterclockwise from the middle of the
        // top edge.
        morphPath.moveTo(startCx2, (startCy2 - hh) - cornerCx);
        morphPath.rLineTo(-hw, 0.0f);
        float xc = startCx2 - hw;
        addOppositeCornerArc(xc, startCy2 - hh, cornerCx, inset, morphPath);
        morphPath.rLineTo(0.0f, hh + hh);
        float yb = startCy2 + hh;
        addCornerArc(xc, yb, cornerCx, inset, morphPath);
        morphPath.rLineTo(hw + hw, 0.0f);
        float xr = hw + startCx2;
        addOppositeCornerArc(xr, yb, -cornerCx, -inset, morphPath);
        morphPath.rLineTo(0.0f, -hh - hh);
        addCornerArc(xr, startCy2 - hh, -cornerCx, -inset, morphPath);
        morphPath.close();
    }
}
