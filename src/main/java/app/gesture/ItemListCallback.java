/*
 * Callback that receives a result code together with a list of SkuDetails items.
 */
package app.gesture;

import java.util.List;

public interface ItemListCallback {
    void onItemsChanged(int code, List<SkuDetails> items);
}
