// Stand-in for Google Play Billing's broadcast manager for purchase updates (the library is not
// served). The receiver passes on the update's response code but never purchase data: purchases
// are only ever read through the billing stand-in's queries.
package app.gesture;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConnectionHelper {
    public final Context context;
    public final ReceiverState state;

    public ConnectionHelper(Context context, PurchaseListener listener) {
        this.context = context;
        this.state = new ReceiverState(listener);
    }

    public static BroadcastReceiver getReceiver(PurchaseListener listener) {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                listener.onPurchasesUpdated(intent.getIntExtra("RESPONSE_CODE", 6), null);
            }
        };
    }
}
