/*
 * A change listener that forwards the chosen mode to GesturesFragment.onScreenLockModeChange. The
 * returned flag decides whether the list keeps the new value.
 */
package app.gesture;

import androidx.preference.Preference;

import projekt.launcher.fragments.behaviour.GesturesFragment;

/**
 * The screen-lock mode list: sets up the chosen way of locking the screen.
 */
public final class ScreenLockModeListener implements Preference.OnPreferenceChangeListener {
    private final GesturesFragment fragment;

    public ScreenLockModeListener(GesturesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return fragment.onScreenLockModeChange(preference, newValue);
    }
}
