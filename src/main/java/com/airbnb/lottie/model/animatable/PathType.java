/*
 * Keeps a list of PointF keyframes through BaseAnimatableValue and, on each createAnimation call,
 * passes its keyframes field to a new PointKeyframeAnimation, so every call yields a separate
 * animation object.
 */
package com.airbnb.lottie.model.animatable;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Keyframed point value that is animated with a point keyframe animation.
 */
public class PathType extends BaseAnimatableValue<PointF, PointF> {

    public PathType(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        return new PointKeyframeAnimation(keyframes);
    }
}
