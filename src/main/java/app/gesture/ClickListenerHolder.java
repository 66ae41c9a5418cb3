package app.gesture;

import androidx.preference.Preference;

import projekt.launcher.fragments.layout.InterfaceFragment;

/**
<<<<<<< HEAD
 * Change listener of the biometric-lock timeout: clears the app's cached flags and stops its
 * pending timers (InterfaceFragment.onCacheReset).
=======
 * The app-lock timeout list: a new timeout drops the cached unlocks and their timers.
>>>>>>> main
 */
public final class ClickListenerHolder implements Preference.OnPreferenceChangeListener {
    public static final ClickListenerHolder INSTANCE = new ClickListenerHolder();

    private ClickListenerHolder() {
    }

    @Override
<<<<<<< HEAD
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
=======
    public boolean onPreferenceChange(Preference preference, Object newValue) {
>>>>>>> main
        return InterfaceFragment.onCacheReset(preference, newValue);
    }
}
