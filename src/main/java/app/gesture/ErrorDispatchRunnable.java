/*
 * Runnable that reports a stored failure by calling the target's callback onFailure with the
 * target's request and the throwable.
 */
package app.gesture;

public class ErrorDispatchRunnable implements Runnable {
  public final Throwable t;
  public final CallTarget target;

  public ErrorDispatchRunnable(CallTarget target, Throwable t) {
    this.target = target;
    this.t = t;
  }

  @Override
  public void run() {
    CallTarget callTarget = this.target;
    callTarget.callback.onFailure(callTarget.request, this.t);
  }
}
