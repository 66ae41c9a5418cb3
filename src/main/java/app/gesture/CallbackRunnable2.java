/*
 * Reports result code -3 with a null payload to the held callback; the target argument is ignored.
 */
package app.gesture;

public class CallbackRunnable2 implements Runnable {

    public final HolderCallback callback;

    public CallbackRunnable2(BillingConnection target, HolderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onResult(-3, null);
    }
}
