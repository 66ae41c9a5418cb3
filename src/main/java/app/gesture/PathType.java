package app.gesture;

import android.graphics.PointF;

import java.util.List;

/**
 * Keyframed point value that is animated with a point keyframe animation.
 */
public class PathType extends KeyframeAnimator<PointF, PointF> {

    public PathType(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation<PointF, PointF> createAnimation() {
        // Each call builds a new animation over the same keyframes.
        return new PointKeyframeAnimation(keyframes);
    }
}
