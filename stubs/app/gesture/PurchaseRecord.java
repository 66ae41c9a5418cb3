// Stand-in for Google Play Billing's Purchase (the library is not served). The billing stand-in
// never creates one: it answers that nothing was bought.
package app.gesture;

import org.json.JSONObject;

public class PurchaseRecord {
    public String originalJson;
    public String signature;
    public JSONObject json;

    /**
     * json stays null unless a caller sets it, so this throws. The library's Purchase parses it
     * from the original JSON.
     */
    public String getOrderId() {
        return json.optString("orderId");
    }
}
