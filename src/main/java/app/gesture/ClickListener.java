/*
 * One listener class serves two unrelated buttons, chosen by id. The target's type depends on id,
 * so a mismatched pair fails with ClassCastException at click time.
 */
package app.gesture;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import projekt.launcher.activities.ActionChooserActivity;

/**
 * The shortcut chooser's clicks: id 0 is a tap on an action row (the target is its view holder),
 * id 1 the toolbar's back button (the target is the activity).
 */
public final class ClickListener implements View.OnClickListener {
    private final int id;
    private final Object target;

    public ClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Any id other than 0 is treated as the back button, so target must then be the activity.
        if (id == 0) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) target;
            ActionChooserActivity.ActionAdapter adapter =
                    (ActionChooserActivity.ActionAdapter) ((RecyclerView) view.getParent()).getAdapter();
            // The adapter is found through the clicked row's parent RecyclerView. The holder's
            // current position picks the value passed to onSelect: a tap on the third row sends
            // entryValues[2].
            adapter.onSelect.invoke(adapter.entryValues[holder.getAdapterPosition()]);
        } else {
            ((ActionChooserActivity) target).onBackPressed();
        }
    }
}
