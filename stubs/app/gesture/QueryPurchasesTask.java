// Stand-in for Google Play Billing's owned-purchases query (the library is not served): there is
// no store here, so nothing is owned.
package app.gesture;

import java.util.Collections;
import java.util.concurrent.Callable;

public class QueryPurchasesTask implements Callable<PurchaseQueryResult> {
    public QueryPurchasesTask(BillingConnection client, String skuType) {
    }

    @Override
    public PurchaseQueryResult call() {
        return new PurchaseQueryResult(0, Collections.emptyList());
    }
}
