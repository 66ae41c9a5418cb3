package projekt.launcher.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.SeekBarPreference;

/**
 * Slider preference for opacities and dock sizes; the value is stored as an int.
 */
public class SeekbarExpandedPreference extends SeekBarPreference {
    public SeekbarExpandedPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
