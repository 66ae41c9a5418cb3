// Stand-in for Google Play Billing's SkuDetailsResponseListener (the library is not served).
package app.gesture;

import java.util.List;

public interface ShortcutsCallback {
    void onPurchasesUpdated(int responseCode, List<SkuDetails> skuDetails);
}
