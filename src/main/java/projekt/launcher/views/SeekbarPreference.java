/*
 * Only passes the two-argument inflation constructor on to the androidx seek-bar preference and
 * adds no behaviour of its own.
 */
package projekt.launcher.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.SeekBarPreference;

/**
 * Slider preference for icon, text and grid sizes; the value is stored as an int.
 */
public class SeekbarPreference extends SeekBarPreference {
    public SeekbarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
