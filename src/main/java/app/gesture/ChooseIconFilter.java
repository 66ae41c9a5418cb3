package app.gesture;

import android.widget.Filter;

import projekt.launcher.activities.ChooseIconActivity;

/** Filter that always yields empty results and publishes nothing. */
public class ChooseIconFilter extends Filter {
    public ChooseIconFilter(ChooseIconActivity.SearchCallback callback) {

    }

    @Override // android.widget.Filter
    public FilterResults performFiltering(CharSequence charSequence) {
        // Empty results carry count 0 and null values.
        return new FilterResults();
    }

    @Override // android.widget.Filter
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
    }
}
