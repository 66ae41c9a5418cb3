/*
 * Preference change listener bound to the swipe up list. Each change goes to
 * GesturesFragment.onSwipeUpPackageChange with the list it was built for and the new value, and
 * that method's result decides whether the change is kept.
 */
package app.gesture;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import projekt.launcher.fragments.behaviour.GesturesFragment;

/**
 * The swipe up gesture's action list; a custom app action asks for the app.
 */
public final class SwipeUpActionListener implements Preference.OnPreferenceChangeListener {
    private final GesturesFragment fragment;
    private final ListPreference preference;

    public SwipeUpActionListener(GesturesFragment fragment, ListPreference preference) {
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return fragment.onSwipeUpPackageChange(this.preference, preference, newValue);
    }
}
