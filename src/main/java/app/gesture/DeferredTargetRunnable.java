package app.gesture;

/**
 * Runs the target; the stored index is not used by run().
 */
public class DeferredTargetRunnable implements Runnable {
  public final DeferredTarget target;
  public final int index;

  public DeferredTargetRunnable(DeferredTarget target, int index) {
    this.target = target;
    this.index = index;
  }

  @Override
  public void run() {
    target.execute();
  }
}
