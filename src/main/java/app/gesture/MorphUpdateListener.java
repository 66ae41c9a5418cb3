/*
 * A per-frame listener for a path morph. It keeps fixed start and end geometry and hands it,
 * together with the animator, to SquircleShape.updateMorphPath, which reads the current progress
 * from the animator.
 */
package app.gesture;

import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.Rect;

/**
 * SquircleShape's animator-update listener: on each frame the morph path is rebuilt for the
 * animator's progress.
 */
public final class MorphUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final SquircleShape shape;
    private final float startCx;
    private final float endCx;
    private final float startCy;
    private final Rect end;
    private final float startRadius;
    private final float endRadius;
    private final float startInset;
    private final Path path;

    public MorphUpdateListener(SquircleShape shape, float startCx, float endCx, float startCy, Rect end,
            float startRadius, float endRadius, float startInset, Path path) {
        this.shape = shape;
        this.startCx = startCx;
        this.endCx = endCx;
        this.startCy = startCy;
        this.end = end;
        this.startRadius = startRadius;
        this.endRadius = endRadius;
        this.startInset = startInset;
        this.path = path;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The same Path object is reused on every frame, so it is cleared first. Without the
        // reset, each frame's contours would be added to those of the previous frames.
        path.reset();
        shape.updateMorphPath(startCx, endCx, startCy, end, startRadius, endRadius, startInset, path,
                animator);
    }
}
