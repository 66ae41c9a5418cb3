/*
 * Base for keyframe-backed interpolators that keeps the keyframe list and answers whether the
 * value can ever change.
 */
package app.gesture;

import com.airbnb.lottie.value.Keyframe;
import java.util.Arrays;
import java.util.List;

public abstract class ValueList<V, O> implements PointInterpolator<V, O> {

  public final List<Keyframe<V>> values;

  public ValueList(List<Keyframe<V>> values) {
    this.values = values;
  }

  @Override
  public boolean isStatic() {
    // Static when there are no keyframes, or exactly one keyframe that is itself static. Two or
    // more keyframes always count as animated.
    return values.isEmpty() ||
        values.size() == 1 && values.get(0).isStatic();
  }

  @Override
  public List<Keyframe<V>> getKeyframes() {
    return this.values;
  }

  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder();

    // With no keyframes the result is an empty string rather than "values=[]".
    if (!this.values.isEmpty()) {
      builder.append("values=");
      builder.append(Arrays.toString(this.values.toArray()));
    }

    return builder.toString();
  }
}
