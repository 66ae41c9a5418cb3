// Stand-in for Google Play Billing's Purchase.PurchasesResult (the library is not served).
package app.gesture;

import java.util.List;

public class PurchaseQueryResult {
    public final int responseCode;
    public final List<PurchaseRecord> purchases;

    public PurchaseQueryResult(int responseCode, List<PurchaseRecord> purchases) {
        this.responseCode = responseCode;
        this.purchases = purchases;
    }
}
