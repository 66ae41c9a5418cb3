/*
 * Forwards each multi-choice dialog toggle to SmartspaceFragment.onCalendarEventChecked. It adds
 * the selected-item set and item labels captured at construction, so the fragment handles the
 * change and this object only carries the shared set and array.
 */
package app.gesture;

import android.content.DialogInterface;

import java.util.Set;

public final class CalendarEventsChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    private final SmartspaceFragment owner;
    private final Set selectedItems;
    private final String[] items;

    public CalendarEventsChoiceListener(SmartspaceFragment owner, Set selectedItems, String[] items) {
        this.owner = owner;
        this.selectedItems = selectedItems;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i, boolean z) {
        owner.onCalendarEventChecked(selectedItems, items, dialogInterface, i, z);
    }
}
