// Stand-in for Google Play Billing's PurchasesUpdatedListener (the library is not served).
package app.gesture;

import java.util.List;

public interface PurchaseListener {
    void onPurchasesUpdated(int responseCode, List<PurchaseRecord> purchases);
}
