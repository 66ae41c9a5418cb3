/*
 * Preference that draws the home screen grid as text, with one line per row and one fixed cell
 * string per column. The size is kept in fields, so it is drawn on bind and also redrawn at once
 * when setGridSize runs after a bind.
 */
package projekt.launcher.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.Preference;

import androidx.preference.PreferenceViewHolder;

import projekt.launcher.R;

/**
 * Preference view to display the current home screen grid
 */
public class GridPreviewPreference extends Preference {

    public PreferenceViewHolder holder;

    /**
     * The size shown; each bind draws it, and once bound setGridSize also updates the text.
     */
    public int rows, columns;

    public GridPreviewPreference(Context context) {
        super(context, null);
    }

    public GridPreviewPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridPreviewPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, 0);
    }

    /**
     * The size is stored first so a later bind uses it. The text is updated at once only when a
     * holder exists.
     */
    public void setGridSize(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
        if (holder != null) {
            ((TextView) holder.findViewById(R.id.grid_preview))
                    .setText(buildGridText(rows, columns));
        }
    }

    /**
     * Joins the rows with newlines and adds no trailing newline. For example, rows 2 and columns 3
     * give two lines with three cell strings each, and 0 rows gives an empty string.
     */
    public final String buildGridText(int rows, int columns) {
        StringBuilder output = new StringBuilder();
        for (int x = 0; x < rows; x++) {
            StringBuilder column = new StringBuilder();
            for (int y = 0; y < columns; y++) {
                column.append("\uFFED\uFE0F\uFE0F");
            }
            output.append(column);
            if (x + 1 != rows) {
                output.append("\n");
            }
        }
        return output.toString();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder viewHolder) {
        super.onBindViewHolder(viewHolder);
        holder = viewHolder;
        TextView gridPreview = (TextView) holder.findViewById(R.id.grid_preview);
        gridPreview.setText(buildGridText(rows, columns));
    }
}
