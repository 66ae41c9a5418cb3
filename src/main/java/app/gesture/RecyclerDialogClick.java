package app.gesture;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Forwards a dialog button click to the handler, passing along the
 * RecyclerView.JpxqkHNz9rf2QsGEM96y given at construction.
 */
public final class RecyclerDialogClick implements DialogInterface.OnClickListener {
    private final DialogActionHandler handler;
    private final RecyclerView.JpxqkHNz9rf2QsGEM96y recyclerView;

    public RecyclerDialogClick(DialogActionHandler handler, RecyclerView.JpxqkHNz9rf2QsGEM96y recyclerView) {
        this.handler = handler;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onClick(DialogInterface dialog, int reason) {
        handler.onDialogAction(recyclerView, dialog, reason);
    }
}
