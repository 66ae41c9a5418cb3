/*
 * Click listener that forwards the reset entry's click to FontPreferenceFragment.onResetFontClick
 * and returns the fragment's result as whether the click was handled.
 */
package app.gesture;

import androidx.preference.Preference;

/**
 * The reset entry: goes back to the system font.
 */
public final class FontResetListener implements Preference.OnPreferenceClickListener {
    private final FontPreferenceFragment fragment;

    public FontResetListener(FontPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return fragment.onResetFontClick(preference);
    }
}
