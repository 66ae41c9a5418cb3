/*
 * ItemTouchHelper callback that reorders and removes entries of a list whose order is kept in the
 * owner's overviewItems as "name:position" strings. Dragging starts on long press. onMove swaps
 * names between two slots, while onSwiped removes one entry and renumbers the rest. Both notify
 * the adapter and then persist the list through CustomizationFragment.
 */
package app.gesture;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ItemConfig extends ItemTouchHelper.Callback {
    public final EditablePageAdapter adapter;

    public ItemConfig(CustomizationFragment customizationFragment, EditablePageAdapter editablePageAdapter) {
        super();
        this.adapter = editablePageAdapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag flags 3 are UP|DOWN for every row; swipe flags 48 (START|END) are given only to
        // view type 1.
        return ItemTouchHelper.Callback.makeMovementFlags(3, viewHolder.getItemViewType() == 1 ? 48 : 0);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swipes never start from a touch gesture, so onSwiped runs only for swipes started
        // through the helper explicitly.
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int adapterPosition = viewHolder.getAdapterPosition();
        EditablePageAdapter editablePageAdapter = this.adapter;
        // The entry is removed from the backing list before the adapter is notified, so the
        // adapter sees the new size.
        editablePageAdapter.owner.overviewItems.remove(adapterPosition);
        editablePageAdapter.notifyItemRangeRemoved(adapterPosition, 1);
        // The copy lets the loop read the old entries after the list is cleared; ["a:0","c:2"]
        // becomes ["a:0","c:1"], and null entries are dropped.
        ArrayList arrayList = new ArrayList(editablePageAdapter.owner.overviewItems);
        int size = arrayList.size();
        editablePageAdapter.owner.overviewItems.clear();
        // re-number the remaining entries as "name:position"
        for (int index = 0; index < size; index++) {
            String item = (String) arrayList.get(index);
            if (item != null) {
                editablePageAdapter.owner.overviewItems.add(item.split(":")[0] + ":" + index);
            }
        }
        CustomizationFragment.persistOverviewItems(editablePageAdapter.owner);
        // Runs after persisting, so available actions are computed from the saved list.
        editablePageAdapter.owner.updateAvailableActions();
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        int adapterPosition = viewHolder.getAdapterPosition();
        int adapterPosition2 = viewHolder2.getAdapterPosition();
        EditablePageAdapter editablePageAdapter = this.adapter;
        // Names are swapped while each slot keeps its own index: "a:1" and "b:2" moved from 1 to 2
        // become "b:1" and "a:2".
        String[] split = editablePageAdapter.owner.overviewItems.get(adapterPosition).split(":");
        String[] split2 = editablePageAdapter.owner.overviewItems.get(adapterPosition2).split(":");
        editablePageAdapter.owner.overviewItems.set(adapterPosition, split2[0] + ":" + adapterPosition);
        editablePageAdapter.owner.overviewItems.set(adapterPosition2, split[0] + ":" + adapterPosition2);
        editablePageAdapter.notifyItemMoved(adapterPosition, adapterPosition2);
        CustomizationFragment.persistOverviewItems(editablePageAdapter.owner);
        // Returning true tells ItemTouchHelper that the move was applied.
        return true;
    }
}
