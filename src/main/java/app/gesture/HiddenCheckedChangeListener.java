/*
 * Switch listener that passes the item and the hide switch, both captured at creation, along with
 * the button that fired and its new state, to EditBottomSheet.onHiddenChanged.
 */
package app.gesture;

import android.widget.CompoundButton;
import android.widget.Switch;

import com.android.launcher3.ItemInfo;

import projekt.launcher.views.EditBottomSheet;

/**
 * Hides or shows the app when the edit sheet's hide switch changes.
 */
public final class HiddenCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final EditBottomSheet sheet;
    private final ItemInfo itemInfo;
    private final Switch appHidden;

    public HiddenCheckedChangeListener(EditBottomSheet sheet, ItemInfo itemInfo, Switch appHidden) {
        this.sheet = sheet;
        this.itemInfo = itemInfo;
        this.appHidden = appHidden;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The method returns nothing, so the button is already checked or unchecked whatever the
        // sheet then does.
        sheet.onHiddenChanged(itemInfo, appHidden, buttonView, isChecked);
    }
}
