/*
 * ItemTouchHelper callback for the drawer tabs list that allows horizontal swipes only and turns
 * each swipe into a confirmation dialog. Confirming removes the tab from the fragment's list,
 * notifies the adapter, then saves and reloads the tabs. Declining or cancelling rebinds the row
 * so that it returns.
 */
package app.gesture;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import projekt.launcher.R;

/**
 * Swiping a drawer tab sideways asks whether to remove it; yes removes and stores the rest, no
 * puts the row back.
 */
public class TabDragCallback extends ItemTouchHelper.Callback {
    public final DrawerTabsFragment fragment;

    public TabDragCallback(DrawerTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // No drag directions and swipes both ways; with onMove returning false, tabs cannot be
        // reordered here.
        return makeMovementFlags(0, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        new AlertDialog.Builder(viewHolder.itemView.getContext())
                .setMessage(R.string.drawer_folders_tabs_confirm_swipe_remove)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    // The position is read when the button is pressed, not at swipe time, and it
                    // is checked because by then it can be NO_POSITION (-1) or past the list's
                    // end.
                    int position = viewHolder.getAdapterPosition();
                    if (position >= 0 && position < fragment.drawerTabs.size()) {
                        fragment.drawerTabs.remove(position);
                        fragment.adapter.notifyItemRemoved(position);
                    }
                    // Saving and reloading run even when the bounds check skipped the removal.
                    fragment.saveTab(null);
                    fragment.reloadTabs();
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.no, (dialog, which) -> {
                    // A swiped row stays off screen until the adapter rebinds it, so notifying a
                    // change brings it back.
                    fragment.adapter.notifyItemChanged(viewHolder.getAdapterPosition());
                    dialog.dismiss();
                })
                .setOnCancelListener(dialog ->
                        fragment.adapter.notifyItemChanged(viewHolder.getAdapterPosition()))
                .show();
    }
}
