// Stand-in for Google Play Billing's SkuDetailsParams (the library is not served).
package app.gesture;

import java.util.List;

public class SkuQuery {
    public String skuType;
    public List<String> skusList;
}
