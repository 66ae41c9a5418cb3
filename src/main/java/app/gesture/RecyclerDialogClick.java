package app.gesture;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Forwards a dialog button click to the handler, passing along the
 * RecyclerView.ViewHolder given at construction.
 */
public final class RecyclerDialogClick implements DialogInterface.OnClickListener {
    private final DialogActionHandler handler;
    private final RecyclerView.ViewHolder recyclerView;

    public RecyclerDialogClick(DialogActionHandler handler, RecyclerView.ViewHolder recyclerView) {
        this.handler = handler;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onClick(DialogInterface dialog, int reason) {
        handler.confirmRemove(recyclerView, dialog, reason);
    }
}
