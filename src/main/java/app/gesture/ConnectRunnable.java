/*
 * When the verification callback finishes with response code 0, this builds an in-app SKU query
 * for the single product "supreme". It asks the manager's billing client for its details
 * asynchronously and hands the reply to a PurchaseCallbackAdapter bound to the same manager and
 * activity. Any other code, and the no-argument onFinished, do nothing.
 */
package app.gesture;

import android.app.Activity;

import com.android.launcher3.util.UiThreadHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConnectRunnable implements
        VerificationCallback {
    public final Activity activity;
    public final PurchaseManager billingClient;

    public ConnectRunnable(PurchaseManager purchaseManager, Activity activity) {
        this.billingClient = purchaseManager;
        this.activity = activity;
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onFinished(int responseCode) {
        if (responseCode == 0) {
            List<String> availableProducts = Collections.singletonList("supreme");
            UiThreadHelper.checkValueNotNull(availableProducts, "java.util.Collections.singletonList(element)");
            ArrayList<String> skus = new ArrayList<>(availableProducts);
            SkuQuery skuQuery = new SkuQuery();
            skuQuery.skuType = "inapp";
            skuQuery.skusList = skus;
            PurchaseManager.getBillingClient(billingClient).querySkuDetailsAsync(skuQuery, new PurchaseCallbackAdapter(billingClient, activity));
        }
    }
}
