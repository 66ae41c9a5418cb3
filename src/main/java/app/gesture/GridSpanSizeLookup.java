package app.gesture;

import androidx.recyclerview.widget.GridLayoutManager;

import projekt.launcher.activities.ChooseIconActivity;

public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ChooseIconActivity.IconAdapter adapter;

    public GridSpanSizeLookup(ChooseIconActivity.IconAdapter adapter) {
        this.adapter = adapter;
    }

    // View types 0 and 2 fill a whole row of five spans; all others take one span.
    @Override 
    public int getSpanSize(int i) {
        // The 5 must not exceed the layout manager's span count, or GridLayoutManager rejects the
        // span size.
        return (this.adapter.getItemViewType(i) == 0 || this.adapter.getItemViewType(i) == 2) ? 5 : 1;
    }
}
