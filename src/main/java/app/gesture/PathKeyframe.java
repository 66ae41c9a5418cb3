/*
 * Holds fixed settings for a path animation: a label, a point interpolator, a path type, and the
 * reversed and clamped flags. createAnimation passes these settings, together with the given input
 * and target, to a new PathAnimator, which performs the animation.
 */
package app.gesture;

import android.graphics.PointF;

public class PathKeyframe implements PathFactory {
    public final String label;
    public final PointInterpolator<PointF, PointF> interpolator;
    public final PathType type;
    public final boolean reversed;
    public final boolean clamped;

    public PathKeyframe(String label, PointInterpolator<PointF, PointF> pointInterpolator, PathType pathType, boolean reversed, boolean clamped) {
        this.label = label;
        this.interpolator = pointInterpolator;
        this.type = pathType;
        this.reversed = reversed;
        this.clamped = clamped;
    }

    @Override
    public Animator2 createAnimation(AnimationInput animationInput, AnimationTarget animationTarget) {
        return new PathAnimator(animationInput, animationTarget, this);
    }
}
