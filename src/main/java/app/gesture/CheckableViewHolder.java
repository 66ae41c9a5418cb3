/*
 * RecyclerView row holding a title and a compound button. It sends clicks and long clicks to the
 * adapter's callback as a SelectionDialog item selection. The last argument is false for a click
 * and true for a long click.
 */
package app.gesture;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class CheckableViewHolder extends RecyclerView.ViewHolder
    implements View.OnClickListener, View.OnLongClickListener {

  public final TextView titleView;
  public final CompoundButton checkBox;
  public final ListItemAdapter adapter;

  public CheckableViewHolder(View view, ListItemAdapter adapter) {
    super(view);
    checkBox = view.findViewById(ResourceIds.md_control);
    titleView = view.findViewById(ResourceIds.md_title);

    this.adapter = adapter;
    view.setOnClickListener(this);
    // The long-click listener is set only when the dialog builder has a long callback, so
    // otherwise a long press falls through to the normal view handling.
    if (adapter.dialog.builder.longCallback != null)
      view.setOnLongClickListener(this);
  }

  @Override
  public void onClick(View v) {
      // NO_POSITION is returned while the holder is not bound to an adapter item. Such clicks are
      // ignored.
      if (adapter.callback != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
          final CharSequence tag;

          // The tag is the builder's item text at this position, or null when there are no items
          // or the position is past the list's end.
          if (adapter.dialog.builder.items != null &&
                  (getAdapterPosition() < adapter.dialog.builder.items.size()))
              tag = adapter.dialog.builder.items.get(getAdapterPosition());
          else tag = null;

          ((SelectionDialog) adapter.callback).onItemSelected(
                  adapter.dialog, v, getAdapterPosition(), tag, false);
      }
  }

  @Override
  public boolean onLongClick(View v) {
      if (adapter.callback != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
          final CharSequence tag;

          if (adapter.dialog.builder.items != null &&
                  (getAdapterPosition() < adapter.dialog.builder.items.size()))
              tag = adapter.dialog.builder.items.get(getAdapterPosition());
          else tag = null;

          // The callback's result decides whether the long press counts as consumed. With no
          // callback or no position it returns false.
          return ((SelectionDialog) adapter.callback).onItemSelected(
                  adapter.dialog, v, getAdapterPosition(), tag, true);
      } return false;
  }
}
