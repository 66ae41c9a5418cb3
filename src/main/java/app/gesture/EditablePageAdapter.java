/*
 * Shows the fragment's overviewItems list as rows that can be dragged, each with a delete
 * checkbox. An entry's id is the text before its first colon. Ids also found in
 * CustomizationFragment.DEFAULT_ITEMS, other than iconpack and edit_page, get view type 2, which
 * disables the checkbox. Pressing a row's handle starts a drag through the fragment's
 * itemTouchHelper, and tapping the row toggles its checkbox.
 */
package app.gesture;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import projekt.launcher.R;

public class EditablePageAdapter extends RecyclerView.Adapter {
    public final CustomizationFragment owner;

    public EditablePageAdapter(CustomizationFragment fragment, ItemConfig itemConfig) {
        owner = fragment;
    }

    /**
     * Flips the checkbox only when it is enabled and visible, so tapping a type-2 row does
     * nothing.
     */
    public static void toggleCheckBox(CheckBox checkBox, View view) {
        if (checkBox.isEnabled() && checkBox.getVisibility() == View.VISIBLE) {
            checkBox.setChecked(!checkBox.isChecked());
        }
    }

    @Override
    public int getItemCount() {
        return owner.overviewItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        String id = owner.overviewItems.get(position).split(":")[0];
        for (String item: CustomizationFragment.DEFAULT_ITEMS) {
            // Example: the entry "x:1" has id "x". If any default entry also starts with "x:", the
            // row is type 2. The ids iconpack and edit_page always fall through to type 1.
            if (!id.equals("iconpack") && !id.equals("edit_page") && item.split(":")[0].equals(id)) {
                return 2;
            }
        }
        return 1;
    }

    public boolean onDragTouch(ItemViewHolder holder, View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.itemTouchHelper.startDrag(holder);
        }
        // Returns false so the event is not consumed and the handle view still receives it.
        return false;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        String id = owner.overviewItems.get(position).split(":")[0];
        TextView label = itemViewHolder.itemView.findViewById(R.id.title);
        ImageView drag = itemViewHolder.itemView.findViewById(R.id.handle);
        CheckBox delete = itemViewHolder.itemView.findViewById(R.id.delete);
        ImageView icon = itemViewHolder.itemView.findViewById(R.id.overview_icon);

        label.setText(owner.getString(owner.getActionStringRes(id)));
        owner.setActionIcon(icon, id);
        // Only type-1 rows get an enabled checkbox. toggleCheckBox checks this flag before
        // flipping the box.
        delete.setEnabled(getItemViewType(position) == 1);

        drag.setOnTouchListener(new ItemTouchListener(this, itemViewHolder));

        itemViewHolder.itemView.setOnClickListener(v -> toggleCheckBox(delete, v));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = owner.getLayoutInflater();
        View view = inflater.inflate(R.layout.overview_customize_item, parent, false);
        return new ItemViewHolder(view);
    }
}
