/*
 * Plain fields that stay empty until whoever inflates the row assigns them.
 */
package app.gesture;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one icon pack row.
 */
public class IconViewHolder {
    public TextView title;
    public ImageView icon;
    public View checkmark;
}
