// Stand-in for Google Play Billing's purchase-update receiver state (the library is not served).
package app.gesture;

public class ReceiverState {
    public final PurchaseListener listener;
    public boolean registered;

    public ReceiverState(PurchaseListener listener) {
        this.listener = listener;
    }
}
