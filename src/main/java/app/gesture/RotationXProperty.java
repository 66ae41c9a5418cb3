/*
 * Exposes a view's X-axis rotation as a named float property that dynamic animations can read and
 * drive; each target must be a View.
 */
package app.gesture;

import androidx.dynamicanimation.animation.FloatPropertyCompat;
import android.view.View;

public final class RotationXProperty extends FloatPropertyCompat {
  public RotationXProperty(String name) {
    super(name);
  }

  @Override
  public float getValue(Object target) {
    return ((View) target).getRotationX();
  }

  @Override
  public void setValue(Object target, float value) {
    ((View) target).setRotationX(value);
  }
}
