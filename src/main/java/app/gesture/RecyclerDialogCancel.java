/*
 * A dialog button listener that passes the stored row holder, the dialog and the button to
 * DialogActionHandler.onCancelRemove, so the handler knows which swiped row to put back.
 */
package app.gesture;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

/**
 * "No" of the remove-folder dialog: puts the swiped row back.
 */
public final class RecyclerDialogCancel implements DialogInterface.OnClickListener {
    private final DialogActionHandler handler;
    private final RecyclerView.ViewHolder viewHolder;

    public RecyclerDialogCancel(DialogActionHandler handler, RecyclerView.ViewHolder viewHolder) {
        this.handler = handler;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        handler.onCancelRemove(viewHolder, dialog, which);
    }
}
