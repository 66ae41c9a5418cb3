/*
 * Item click listener for a dropdown list that updates the popup's selection, passes the click on
 * if a listener is set, and then closes the popup.
 */
package app.gesture;

import android.view.View;
import android.widget.AdapterView;

public class DropdownItemClickListener implements AdapterView.OnItemClickListener {

    public final DropdownPopup.DropdownPopupHolder popupHolder;

    public DropdownItemClickListener(DropdownPopup.DropdownPopupHolder dropdownPopupHolder,
                                     DropdownPopup dropdownPopup) {
        this.popupHolder = dropdownPopupHolder;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, View view, final int position, final long id) {
        // Selection is set first, so the popup already shows the clicked position when any click
        // listener runs.
        this.popupHolder.popup.setSelection(position);
        if (this.popupHolder.popup.getOnItemClickListener() != null) {
            // The item id comes from the holder's adapter rather than from the id argument.
            this.popupHolder.popup.performItemClick(view, position,
                    this.popupHolder.adapter.getItemId(position));
        }
        // Dismissal happens whether or not a click listener was set.
        this.popupHolder.dismiss();
    }
}
