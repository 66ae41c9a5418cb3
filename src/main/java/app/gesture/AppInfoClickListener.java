/*
 * Hands each click to SystemShortcut.AppInfo.onAppInfoClick, passing the activity and item
 * captured at construction along with the clicked view.
 */
package app.gesture;

import android.view.View;

import com.android.launcher3.BaseDraggingActivity;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.popup.SystemShortcut;

public final class AppInfoClickListener implements View.OnClickListener {
    private final BaseDraggingActivity activity;
    private final ItemInfo itemInfo;

    /**
     * Both references are stored as given and read again on every click; nothing here checks them
     * for null.
     */
    public AppInfoClickListener(BaseDraggingActivity activity, ItemInfo itemInfo) {
        this.activity = activity;
        this.itemInfo = itemInfo;
    }

    @Override
    public final void onClick(View view) {
        SystemShortcut.AppInfo.onAppInfoClick(activity, itemInfo, view);
    }
}
