/*
 * Lets the preference's widget frame be shown or hidden. setButtonVisible stores the flag and
 * calls notifyChanged only when the value changes, so the row is rebound. onBindViewHolder then
 * shows or collapses the frame from that flag.
 */
package projekt.launcher.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;

import androidx.preference.PreferenceViewHolder;

/**
 * A preference whose widget frame can be shown or hidden.
 */
public class ButtonPreference extends Preference {

    public boolean buttonVisible = false;

    public ButtonPreference(Context context) {
        this(context, null);
    }

    public ButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ButtonPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public boolean isButtonVisible() {
        return buttonVisible;
    }

    public void setButtonVisible(boolean buttonVisible) {
        // Skipping an equal value avoids a needless rebind of the row.
        if (this.buttonVisible != buttonVisible) {
            this.buttonVisible = buttonVisible;
            notifyChanged();
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        final ViewGroup viewGroup = (ViewGroup) holder.findViewById(android.R.id.widget_frame);
        if (viewGroup != null) {
            // GONE, not INVISIBLE, so the hidden frame takes no space; a layout without
            // widget_frame is left untouched by the null check.
            viewGroup.setVisibility(buttonVisible ? View.VISIBLE : View.GONE);
        }
    }
}
