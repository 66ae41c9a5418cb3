/*
 * Callback whose onResult stores the purchase list into the shared Ref.ObjectRef, which the caller
 * reads afterwards.
 */
package app.gesture;

import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * Purchase-history answer for PurchaseManager.handlePurchases: keeps the returned purchases in the
 * holder the restore reads.
 */
public final class HolderCallback {
    public final Ref.ObjectRef holder;

    public HolderCallback(Ref.ObjectRef holder) {
        this.holder = holder;
    }

    public void onResult(int responseCode, List<PurchaseRecord> purchases) {
        // responseCode is not consulted, so any call replaces the holder's element with the list
        // it receives.
        holder.element = purchases;
    }
}
