/*
 * Receives product details and starts a billing flow for the first item on the given activity, or
 * passes the code on when no item arrived.
 */
package app.gesture;

import android.app.Activity;

import java.util.List;

public final class PurchaseCallbackAdapter implements ShortcutsCallback {
   public final PurchaseManager purchaseManager;
   public final Activity activity;

   public PurchaseCallbackAdapter(PurchaseManager purchaseManager, Activity activity) {
      this.purchaseManager = purchaseManager;
      this.activity = activity;
   }

   public final void onPurchasesUpdated(int code, List<SkuDetails> items) {
      // Without the item (billing unavailable) the code goes to the purchase listener's message.
      if (items == null || items.isEmpty()) {
         this.purchaseManager.onPurchasesUpdated(code, null);
         return;
      }
      // Only the first entry is used, and any further entries are ignored.
      SkuDetails item = items.get(0);
      ShortcutOptions options = new ShortcutOptions();
      // Every option except the item is set to null, false or zero.
      options.intent = null;
      options.name = null;
      options.item = item;
      options.usageTimestamp = null;
      options.pinned = null;
      options.groupId = false;
      options.shareId = 0;
      // When the launch returns 7, the manager reruns purchase handling with a null list and then
      // refreshes billing. Any other result needs no follow-up here.
      if(PurchaseManager.getBillingClient(this.purchaseManager).launchBillingFlow(this.activity, options) == 7) {
         this.purchaseManager.handlePurchases((List)null);
         this.purchaseManager.refreshBilling();
      }

   }
}
