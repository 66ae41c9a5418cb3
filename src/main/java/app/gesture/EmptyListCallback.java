/*
 * Verification callback that, on result code zero, gives the purchase manager a null purchase list
 * and then refreshes billing; other codes do nothing.
 */
package app.gesture;

import java.util.List;

public final class EmptyListCallback implements VerificationCallback {

    public final PurchaseManager callback;

    public EmptyListCallback(PurchaseManager callback) {
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        //no op
    }

    @Override
    public void onFinished(int code) {
        if (code == 0) {
            callback.handlePurchases((List)null);
            callback.refreshBilling();
        }

    }
}
