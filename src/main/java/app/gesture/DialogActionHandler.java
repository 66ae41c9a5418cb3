/*
 * Turns a swipe on a folder row into a confirm-removal dialog for the owning ItemOrderManager.
 * ItemTouchHelper calls getMovementFlags before any swipe, and that call stores the RecyclerView's
 * context, which onSwiped later needs to build the dialog. Backing out of the dialog calls
 * onCancelRemove, which rebinds the row so it slides back. confirmRemove drops the folder, saves
 * and refreshes.
 */
package app.gesture;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import projekt.launcher.R;

public class DialogActionHandler extends ItemTouchHelper.Callback {
    public Context context;
    public final ItemOrderManager owner;

    public DialogActionHandler(ItemOrderManager owner) {
        this.owner = owner;
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // The row must travel 70% of its width before the swipe counts and onSwiped fires.
        return 0.7f;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Long-press dragging is offered only while the owner is not dirty.
        return !owner.dirty;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Cached here because onSwiped gets no RecyclerView to read it from.
        context = recyclerView.getContext();
        // 48 is START | END (16 | 32) in ItemTouchHelper terms, so rows may be swiped either way,
        // while drag flags of 0 allow no drag direction.
        return makeMovementFlags(0, 48);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    public void onCancelRemove(RecyclerView.ViewHolder viewHolder, DialogInterface dialog, int which) {
        // Rebinding the row at its current position brings the swiped-away view back into place.
        owner.folderAdapter.notifyItemChanged(viewHolder.getAdapterPosition());
        dialog.dismiss();
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle(R.string.pages_drawer_folder_remove);
        dialogBuilder.setMessage(R.string.drawer_folders_tabs_confirm_swipe_remove);
        // Dismissing the dialog without choosing puts the row back, as "no" does.
        dialogBuilder.setCancelable(true);
        dialogBuilder.setOnCancelListener(dialog -> onCancelRemove(viewHolder, dialog, DialogInterface.BUTTON_NEGATIVE));
        dialogBuilder.setPositiveButton(android.R.string.yes, new RecyclerDialogClick(this, viewHolder));
        dialogBuilder.setNegativeButton(android.R.string.no, new RecyclerDialogCancel(this, viewHolder));
        dialogBuilder.create().show();
    }

    public void confirmRemove(RecyclerView.ViewHolder viewHolder, DialogInterface dialogInterface, int i) {
        CheckBoxHandler folderColorAdapter = owner.folderAdapter;
        int adapterPosition = viewHolder.getAdapterPosition();
        // Removes only when the position is below the list size; saving and refreshing run either
        // way.
        if (adapterPosition < folderColorAdapter.fragment.folders.size()) {
            folderColorAdapter.fragment.folders.remove(adapterPosition);
            folderColorAdapter.notifyItemRangeRemoved(adapterPosition, 1);
        }
        folderColorAdapter.fragment.saveFolders(null);
        ItemOrderManager.refreshFolders(folderColorAdapter.fragment);
        dialogInterface.dismiss();
    }
}
