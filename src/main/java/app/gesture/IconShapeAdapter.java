/*
 * Shows icon shape choices from two parallel string arrays, display names and shape values, as
 * rows with a title, a preview icon and a radio button. A row is checked when its value equals the
 * "pref_override_icon_shape" preference, which is read again for every row.
 */
package app.gesture;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import projekt.launcher.App;
import projekt.launcher.R;

public class IconShapeAdapter extends BaseAdapter {

    public final String[] mNames;
    public final String[] mValues;
    public final Context mContext;

    public IconShapeAdapter(Context context) {
        mContext = context;
        mNames = mContext.getResources()
                .getStringArray(R.array.icon_shape_override_paths_names);
        mValues = mContext.getResources()
                .getStringArray(R.array.icon_shape_override_paths_values);
    }

    @Override
    public int getCount() {
        // The row count follows the names array, so the values array must be at least as long or
        // getView throws for the extra positions.
        return mNames.length;
    }

    @Override
    public Object getItem(int position) {
        return mNames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final IconViewHolder2 viewHolder;
        if (view == null) {
            view = LayoutInflater.from(mContext)
                    .inflate(R.layout.calendar_chooser, null);
            // The holder is built once per inflated row and kept as the view tag, so recycled
            // views skip the findViewById lookups.
            viewHolder = new IconViewHolder2(null);
            viewHolder.title = view.findViewById(R.id.title);
            viewHolder.icon = view.findViewById(R.id.icon);
            viewHolder.radio = (RadioButton) view.findViewById(R.id.radio);
            view.setTag(viewHolder);
        } else {
            viewHolder = (IconViewHolder2) view.getTag();
        }

        String currentShape = App.getPrefs()
                .getString("pref_override_icon_shape", "");
        String name = mValues[position];
        String title = mNames[position];

        viewHolder.title.setText(title);
        viewHolder.radio.setChecked(currentShape.equals(name));
        // The preview is drawn from the shape value, not the display name, tinted with the
        // settings icon colour.
        viewHolder.icon.setImageDrawable(PathIconDrawable.createPathDrawable(mContext,
                mContext.getResources().getColor(R.color.settings_icon_color), name, true));

        return view;
    }
}
