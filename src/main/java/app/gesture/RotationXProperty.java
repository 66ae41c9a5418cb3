package app.gesture;

import android.view.View;

/**
 * Animates a view's X-axis rotation; targets must be Views.
 */
public final class RotationXProperty extends NamedProperty {
  public RotationXProperty(String name) {
    super(name, null);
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
