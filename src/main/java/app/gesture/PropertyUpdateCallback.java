/*
 * Value listener that, when notified, sets the owner's progress to the fixed value captured at
 * construction, ignoring the handle.
 */
package app.gesture;

public class PropertyUpdateCallback implements ValueListener {
  public final LottieDrawable owner;
  public final float value;

  public PropertyUpdateCallback(LottieDrawable lottieDrawable, float f) {
    this.owner = lottieDrawable;
    this.value = f;
  }

  @Override
  public void onValueChanged(AnimationHandle animationHandle) {
    this.owner.setProgress(this.value);
  }
}
