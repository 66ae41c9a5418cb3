/*
 * Click listener that forwards the custom-font entry's click to FontPreferenceFragment.pickFont
 * and returns the fragment's result as whether the click was handled.
 */
package app.gesture;

import androidx.preference.Preference;

/**
 * The custom font entry: opens the file chooser for a font.
 */
public final class FontPickListener implements Preference.OnPreferenceClickListener {
    private final FontPreferenceFragment fragment;

    public FontPickListener(FontPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return fragment.pickFont(preference);
    }
}
