/*
 * Touch listener that passes the row's holder, the touched view and each event to
 * EditablePageAdapter.onDragTouch; its result tells Android whether the touch was consumed.
 */
package app.gesture;

import android.view.MotionEvent;
import android.view.View;

/**
 * The drag handle of a customisation row: touching it starts dragging the row.
 */
public final class ItemTouchListener implements View.OnTouchListener {
    private final EditablePageAdapter adapter;
    private final ItemViewHolder holder;

    public ItemTouchListener(EditablePageAdapter adapter, ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return adapter.onDragTouch(holder, view, event);
    }
}
