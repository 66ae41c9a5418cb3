/*
 * Listener that, when applied, sets its fixed amount on the target input and ignores the handle
 * passed in.
 */
package app.gesture;

public class TargetValueUpdater implements ValueListener {
  public final AnimationInput target;
  public final float amount;

  public TargetValueUpdater(AnimationInput target, float amount) {
    this.target = target;
    this.amount = amount;
  }

  @Override
  public void apply(AnimationHandle wrappedHandle) {
    target.setAmount(amount);
  }
}
