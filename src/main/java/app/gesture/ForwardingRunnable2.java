/*
 * A Runnable that calls restorePurchases on the PurchaseManager given at construction whenever it
 * runs.
 */
package app.gesture;

public class ForwardingRunnable2 implements Runnable {
    public final PurchaseManager target;

    public ForwardingRunnable2(PurchaseManager forwardingTarget) {
        this.target = forwardingTarget;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.target.restorePurchases();
    }
}
