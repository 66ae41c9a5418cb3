/*
 * Holds the label, icon and checkbox views of one list row and reports a tap on the row to the
 * settings callback as the row's adapter position.
 */
package app.gesture;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import projekt.launcher.R;

public class ItemViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
    public CheckBox checkBox;
    public SettingsCallbacks clickListener;
    public ImageView iconView;
    public TextView labelView;
    public ItemViewHolder2(View itemView, SettingsCallbacks clickListener) {
        super(itemView);
        this.clickListener = clickListener;
        this.labelView = itemView.findViewById(R.id.label);
        this.iconView = itemView.findViewById(R.id.icon);
        this.checkBox = itemView.findViewById(R.id.check);
        itemView.setOnClickListener(this);
    }

    @Override 
    public void onClick(View view) {
        // A null listener makes taps no-ops; the position passed on can be
        // RecyclerView.NO_POSITION (-1) during an adapter update.
        if (this.clickListener != null) {
            this.clickListener.onItemClicked(getAdapterPosition());
        }
    }
}
