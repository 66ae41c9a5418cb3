/*
 * RecyclerView holder that adds no fields; it only passes the row view to the base class.
 */
package app.gesture;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of the home-screen menu customisation list.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
