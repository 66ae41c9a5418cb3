// Stand-in for Google Play Billing's BillingFlowParams (the library is not served): what
// launchBillingFlow is asked to buy.
package app.gesture;

public class ShortcutOptions {
    public String intent;
    public String name;
    public SkuDetails item;
    public String usageTimestamp;
    public String pinned;
    public boolean groupId;
    public int shareId;
}
