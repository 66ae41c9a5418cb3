/*
 * Supplies the vertical bounds a ViewBoundsCheck callback needs, reading them from the wrapped
 * layout manager: the parent's usable span between its top and bottom padding, and each child's
 * span including item decorations and margins.
 */
package androidx.recyclerview.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerOrientationHelper implements ViewBoundsCheck.Callback {

    public final RecyclerView.LayoutManager layoutManager;

    public RecyclerOrientationHelper(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public int getParentStart() {
        return layoutManager.getPaddingTop();
    }

    @Override
    public int getChildStart(View view) {
        // Moves the decorated top up by the top margin, so a child with decorated top 10 and
        // margin 4 starts at 6.
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return layoutManager.getDecoratedTop(view) - params.topMargin;
    }

    @Override
    public int getParentEnd() {
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    @Override
    public int getChildEnd(View view) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return layoutManager.getDecoratedBottom(view) + params.bottomMargin;
    }

    @Override
    public View getChildAt(int index) {
        return layoutManager.getChildAt(index);
    }
}
