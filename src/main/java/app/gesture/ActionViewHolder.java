/*
 * Finds the row's android.R.id.text1 view once, at construction, and keeps it in a final field.
 */
package app.gesture;

import android.view.View;

/**
 * A row of CustomActionAdapter: the row's text view (the row layout is that text view).
 */
public class ActionViewHolder {
    public final View textView;

    public ActionViewHolder(CustomActionAdapter adapter, View row) {
        this.textView = row.findViewById(android.R.id.text1);
    }
}
