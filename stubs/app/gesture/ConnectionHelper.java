// Stand-in for Google Play Billing's broadcast manager for purchase updates (the library is not
// served). The receiver passes on the update's response code but never purchase data: purchases
// are only ever read through the billing stand-in's queries.
package app.gesture;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Map;
import java.util.WeakHashMap;

public class ConnectionHelper {
    public final Context context;
    public final ReceiverState state;

    public ConnectionHelper(Context context, PurchaseListener listener) {
        this.context = context;
        this.state = new ReceiverState(listener);
    }

    /** The receiver last handed out for each listener, so that its connection can unregister it. */
    static final Map<PurchaseListener, BroadcastReceiver> receivers = new WeakHashMap<>();

    public static BroadcastReceiver getReceiver(PurchaseListener listener) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                listener.onPurchasesUpdated(intent.getIntExtra("RESPONSE_CODE", 6), null);
            }
        };
        receivers.put(listener, receiver);
        return receiver;
    }

    /** Unregisters the purchase-update receiver registered for this helper's listener, if any. */
    public void unregister() {
        BroadcastReceiver receiver = state.registered ? receivers.remove(state.listener) : null;
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
        state.registered = false;
    }
}
