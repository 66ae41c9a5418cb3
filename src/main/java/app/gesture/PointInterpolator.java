/*
 * Contract pairing a list of Lottie keyframes of type K with a factory for a keyframe animation
 * producing A.
 */
package app.gesture;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import java.util.List;

public interface PointInterpolator<K, A> {
   BaseKeyframeAnimation<K, A> createAnimation();

   List<Keyframe<K>> getKeyframes();

   boolean isStatic();
}
