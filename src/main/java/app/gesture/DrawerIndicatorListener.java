/*
 * Hands the two dependent options and the change to the static
 * GestureFragment.onDrawerIndicatorChanged; no fragment instance is held.
 */
package app.gesture;

import androidx.preference.Preference;


/**
 * The dock's drawer indicator switch: shows its style and animation options while on.
 */
public final class DrawerIndicatorListener implements Preference.OnPreferenceChangeListener {
    private final Preference style;
    private final Preference animation;

    public DrawerIndicatorListener(Preference style, Preference animation) {
        this.style = style;
        this.animation = animation;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The helper's return value decides whether the indicator switch stores newValue.
        return GestureFragment.onDrawerIndicatorChanged(style, animation, preference, newValue);
    }
}
