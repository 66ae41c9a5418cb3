// Stand-in for Google Play Billing's history-query timeout (the library is not served): reports
// SERVICE_TIMEOUT (-3) with no purchases.
package app.gesture;

public class TimeoutRunnable implements Runnable {
    private final HolderCallback callback;

    public TimeoutRunnable(BillingConnection client, HolderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onResult(-3, null);
    }
}
