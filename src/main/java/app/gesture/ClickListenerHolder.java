package app.gesture;

import androidx.preference.Preference;

import projekt.launcher.fragments.layout.InterfaceFragment;

/**
 * Change listener of the biometric-lock timeout: clears the app's cached flags and stops its
 * pending timers (InterfaceFragment.onCacheReset).
 */
public final class ClickListenerHolder implements Preference.OnPreferenceChangeListener {
    public static final ClickListenerHolder INSTANCE = new ClickListenerHolder();

    private ClickListenerHolder() {
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        return InterfaceFragment.onCacheReset(preference, newValue);
    }
}
