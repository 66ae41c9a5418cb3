/*
 * A long-click listener bound to one adapter position fixed at construction. It returns
 * owner.onItemLongClick(position, view), so the adapter decides whether the press is consumed.
 */
package app.gesture;

import android.view.View;

public final class PositionLongClickListener implements View.OnLongClickListener {
    private final DrawerTabsAdapter owner;
    private final int position;

    public PositionLongClickListener(DrawerTabsAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        return owner.onItemLongClick(position, view);
    }
}
