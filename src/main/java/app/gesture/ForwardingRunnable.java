/*
 * Runnable that forwards each run to the target's handle method and does nothing else.
 */
package app.gesture;

public class ForwardingRunnable implements Runnable {
    public final ForwardTarget target;

    public ForwardingRunnable(ForwardTarget target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.handle();
    }
}
