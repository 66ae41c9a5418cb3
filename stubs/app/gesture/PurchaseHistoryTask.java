// Stand-in for Google Play Billing's purchase-history query (the library is not served): there is
// no store here, so the history is empty. The answer goes to the main thread, as the library's does.
package app.gesture;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.concurrent.Callable;

public class PurchaseHistoryTask implements Callable<Void> {
    private final HolderCallback callback;

    public PurchaseHistoryTask(BillingConnection client, String skuType, HolderCallback callback) {
        this.callback = callback;
    }

    @Override
    public Void call() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(0, Collections.emptyList()));
        return null;
    }
}
