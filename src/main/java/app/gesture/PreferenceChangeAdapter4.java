/*
 * A change listener that forwards to GestureFragment.onBlurToggled. The returned flag decides
 * whether the preference stores the new value.
 */
package app.gesture;

import androidx.preference.Preference;


/**
 * The dock blur switch: shows the blur strength slider while on.
 */
public final class PreferenceChangeAdapter4 implements Preference.OnPreferenceChangeListener {
    private final GestureFragment fragment;

    public PreferenceChangeAdapter4(GestureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return fragment.onBlurToggled(preference, newValue);
    }
}
