/*
 * Shared stateless long-click listener that passes each long-pressed view on to
 * ItemLongClickListener.onCellLayoutLongClick and returns its result.
 */
package app.gesture;

import android.view.View;

import com.android.launcher3.touch.ItemLongClickListener;

public final class CellLongClickListener implements View.OnLongClickListener {

    /**
     * One shared instance, since the listener holds no state.
     */
    public static final CellLongClickListener INSTANCE = new CellLongClickListener();

    private CellLongClickListener() {
    }

    @Override
    public final boolean onLongClick(View view) {
        return ItemLongClickListener.onCellLayoutLongClick(view);
    }
}
