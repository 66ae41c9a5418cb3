/*
 * Runnable that takes an IconCache$1 instance, an update receiver and an item's info at
 * construction and uses them later, when run.
 */
package app.gesture;

import com.android.launcher3.IconCache;
import com.android.launcher3.IconCache$1;
import com.android.launcher3.ItemInfoWithIcon;

public final class IconUpdateTask implements Runnable {
    private final IconCache.ItemInfoUpdateReceiver receiver;
    private final ItemInfoWithIcon itemInfo;
    private final IconCache$1 iconCache;


    public IconUpdateTask(IconCache$1 iconCache, IconCache.ItemInfoUpdateReceiver receiver, ItemInfoWithIcon itemInfo) {
        this.iconCache = iconCache;
        this.receiver = receiver;
        this.itemInfo = itemInfo;
    }

    @Override
    public final void run() {
        // Hands the receiver and the item to that instance's lKfzzMel48.
        this.iconCache.lKfzzMel48(this.receiver, this.itemInfo);
    }
}
