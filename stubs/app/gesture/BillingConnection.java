// Stand-in for Google Play Billing's BillingClient (the library is not served). It answers as for
// a user who bought nothing: no SKU details, no purchases, no history, and no purchase flow.
// The connection itself is set up by PurchaseManager.startConnection.
package app.gesture;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BillingConnection {
    public final Context appContext;
    public final ConnectionHelper connectionHelper;
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int connectionState;
    public BillingServiceConnection serviceConnection;

    private final PurchaseListener listener;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public BillingConnection(Context context, int childDirected, int underAgeOfConsent,
            PurchaseListener listener) {
        this.appContext = context.getApplicationContext();
        this.listener = listener;
        this.connectionHelper = new ConnectionHelper(appContext, listener);
    }

    public boolean isReady() {
        return connectionState == 2;
    }

    public void disconnect() {
        connectionHelper.unregister();
        if (connectionState == 2) {
            appContext.unbindService(serviceConnection);
        }
        connectionState = 3;
        executor.shutdown();
    }

    /** No store catalogue here: answers BILLING_UNAVAILABLE (3) with no details. */
    public void querySkuDetailsAsync(SkuQuery query, ShortcutsCallback callback) {
        // This answers at once on the caller's thread and ignores the query. The library answers
        // for the SKUs asked, on the main thread.
        callback.onPurchasesUpdated(3, Collections.emptyList());
    }

    /** Nothing can be bought here: reports BILLING_UNAVAILABLE (3) to the purchase listener. */
    public int launchBillingFlow(Activity activity, ShortcutOptions options) {
        listener.onPurchasesUpdated(3, null);
        return 3;
    }

    /** Runs the task off the main thread; onTimeout runs on the main thread if it takes too long. */
    public <T> Future<T> submitWithTimeout(Callable<T> task, long timeoutMillis, Runnable onTimeout) {
        Future<T> future = executor.submit(task);
        if (onTimeout != null) {
            uiHandler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeoutMillis);
        }
        return future;
    }
}
