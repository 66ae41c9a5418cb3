/*
 * Shows the chosen color as a tint on a preview image in the preference row. setColor stores the
 * value and asks for a rebind only when it changes, and onBindViewHolder applies it as a color
 * filter.
 */
package projekt.launcher.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.preference.Preference;

import androidx.preference.PreferenceViewHolder;

import projekt.launcher.R;

/**
 * A preference that shows a preview of the selected color.
 */
public class ColorPickerPreference extends Preference {

    /**
     * Stays 0, the fully transparent ARGB value, until setColor gives it another value.
     */
    public int color;

    public ColorPickerPreference(Context context) {
        this(context, null);
    }

    public ColorPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorPickerPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setColor(int color) {
        if (color != this.color) {
            this.color = color;
            notifyChanged();
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The row layout must hold an ImageView with id colorPreview for this cast and call to
        // work.
        final ImageView colorPreview = (ImageView) holder.findViewById(R.id.colorPreview);
        colorPreview.setColorFilter(color);
    }
}
