/*
 * Transformer that cancels a held SuspendBlock when it receives a Throwable, then returns
 * ActionResult.INSTANCE.
 */
package app.gesture;

public final class CancelHandler extends FunctionBase  implements Transformer {

  public final int label;
  public final Object job;

  public CancelHandler(int label, Object job) {
    super(1);
    this.label = label;
    this.job = job;
  }

  @Override
  public final Object transform(Object value) {
    // The cast makes any argument that is not a Throwable fail with ClassCastException. The value
    // is not used after that.
    Throwable it = (Throwable)value;

    switch (this.label) {
      case 0:
        ((SuspendBlock)this.job).cancel();
        break;
      case 1:
        ((SuspendBlock)this.job).cancel();
        break;
      case 2:
        ((SuspendBlock)this.job).cancel();
        break;
      default:
        // A label other than 0, 1 or 2 throws NullPointerException, since throwing null does that.
        throw null;
    }

    return ActionResult.INSTANCE;
  }
}
