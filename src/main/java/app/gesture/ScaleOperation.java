/*
 * Value listener that sets a fixed scale on its target whenever notified. It ignores the handle it
 * is given.
 */
package app.gesture;

public class ScaleOperation implements ValueListener {

  public final AnimationInput target;
  public final float scale;

  public ScaleOperation(AnimationInput target, float scale) {
    this.target = target;
    this.scale = scale;
  }

  @Override
  public void onValueChanged(AnimationHandle handle) {
    this.target.setScale(this.scale);
  }
}
