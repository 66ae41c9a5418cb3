package app.gesture;

import java.util.List;

public interface PointInterpolator<K, A> {
   KeyframeAnimation<K, A> createAnimation();

   List<Keyframe<K>> getKeyframes();

   boolean isStatic();
}
