/*
 * Rows reuse the hide_item layout with the icon and check box hidden, leaving only the label. The
 * adapter copies nothing: it reads fragment.folders on every bind and count, so changes to that
 * list show once the fragment notifies the adapter. A tap goes through CheckBoxClickListener back
 * to handleClick, which sends the folder to ItemOrderManager.showPickerFor.
 */
package app.gesture;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import projekt.launcher.R;

/**
 * The drawer-folder list of ItemOrderManager: one row per folder with its title; tapping a row
 * opens the app picker for that folder.
 */
public class CheckBoxHandler extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ItemOrderManager fragment;

    /** The second argument (null where the fragment makes the list) is not read. */
    public CheckBoxHandler(ItemOrderManager fragment, Object unused) {
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.hide_item, parent, false);
        // A folder has no icon of its own and nothing to tick.
        row.findViewById(R.id.icon).setVisibility(View.GONE);
        row.findViewById(R.id.check).setVisibility(View.GONE);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes fragment.folders directly, so the list must not shrink without
        // notifying the adapter, or this read goes out of range.
        AppInfo2 folder = fragment.folders.get(position);
        ((TextView) holder.itemView.findViewById(R.id.label)).setText(folder.title);
        // The check box is hidden but still looked up, because the click listener's constructor
        // takes it.
        CheckBox checkBox = holder.itemView.findViewById(R.id.check);
        // A new listener is made on each bind, so a recycled row always refers to the folder now
        // at its position.
        holder.itemView.setOnClickListener(new CheckBoxClickListener(this, checkBox, folder));
    }

    @Override
    public int getItemCount() {
        // Read live from the fragment, so the count follows the list without a copy.
        return fragment.folders.size();
    }

    /**
     * The check box and view are ignored; only the folder decides which picker opens.
     */
    public void handleClick(CheckBox checkBox, AppInfo2 folder, View view) {
        ItemOrderManager.showPickerFor(fragment, folder);
    }
}
