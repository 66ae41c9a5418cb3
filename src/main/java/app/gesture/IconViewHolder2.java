/*
 * The constructor takes the row view but assigns none of the fields, so title, icon and radio
 * start out null.
 */
package app.gesture;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * The views of one icon shape row; the row view itself is set as the tag, not kept here.
 */
public class IconViewHolder2 {
    public TextView title;
    public ImageView icon;
    public RadioButton radio;

    public IconViewHolder2(View row) {
    }
}
