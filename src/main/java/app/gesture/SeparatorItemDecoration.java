/*
 * Draws a divider below preference rows in the settings list. getItemOffsets reserves
 * dividerHeight pixels under a row and onDrawOver paints in that gap, both using shouldDrawBelow
 * so space and drawing agree. Until setDivider supplies a drawable, the height is zero and nothing
 * is drawn.
 */
package app.gesture;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SeparatorItemDecoration extends RecyclerView.ItemDecoration {

  public final BaseSettingsFragment host;
  /**
   * Decides whether the last visible child gets a divider, since it has no next row to consult.
   */
  public boolean drawAfterLast = true;
  public Drawable divider;
  public int dividerHeight;

  public SeparatorItemDecoration(BaseSettingsFragment host) {
    this.host = host;
  }

  @Override
  public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
    if (shouldDrawBelow(view, parent)) {
      rect.bottom = dividerHeight;
    }
  }

  public void setDivider(Drawable drawable) {
    this.dividerHeight = drawable != null ? drawable.getIntrinsicHeight() : 0;
    this.divider = drawable;
    // Forces offsets to be recomputed so the new height applies; a null drawable gives height
    // zero.
    host.recyclerView.invalidateItemDecorations();
  }

  public final boolean shouldDrawBelow(View child, RecyclerView parent) {
    RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
    if (!(holder instanceof PreferenceViewHolder)) {
      return false;
    }
    PreferenceViewHolder preferenceViewHolder = (PreferenceViewHolder) holder;
    if (!preferenceViewHolder.showDividerBelow) {
      return false;
    }
    // Both rows must agree: this row asks for a divider below, and the next visible row must be a
    // preference row allowing one above.
    boolean nextAllowsDividerAbove = drawAfterLast;
    int idx = parent.indexOfChild(child);
    if (idx < (parent.getChildCount() - 1)) {
      View nextChild = parent.getChildAt(idx + 1);
      RecyclerView.ViewHolder nextHolder = parent.getChildViewHolder(nextChild);
      nextAllowsDividerAbove = nextHolder instanceof PreferenceViewHolder
          && ((PreferenceViewHolder) nextHolder).showDividerAbove;
    }
    return nextAllowsDividerAbove;
  }

  @Override
  public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    if (divider == null) {
      return;
    }

    final int childCount = parent.getChildCount();
    final int width = parent.getWidth();
    for (int childViewIndex = 0; childViewIndex < childCount; childViewIndex++) {
      final View view = parent.getChildAt(childViewIndex);
      if (shouldDrawBelow(view, parent)) {
        int top = (int) view.getY();
        final int bottom = top + view.getHeight();
        // The divider starts at the row's bottom edge, inside the reserved gap, and spans the full
        // list width.
        divider.setBounds(0, bottom, width, bottom + dividerHeight);
        divider.draw(c);
      }
    }
  }
}
