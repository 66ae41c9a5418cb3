/*
 * Stateless singleton that hands every timeout change to the static
 * InterfaceFragment.onCacheReset.
 */
package app.gesture;

import androidx.preference.Preference;

import projekt.launcher.fragments.layout.InterfaceFragment;

/**
 * The app-lock timeout list: a new timeout drops the cached unlocks and their timers.
 */
public final class ClickListenerHolder implements Preference.OnPreferenceChangeListener {
    public static final ClickListenerHolder INSTANCE = new ClickListenerHolder();

    private ClickListenerHolder() {
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The boolean from onCacheReset decides whether the preference stores the new timeout.
        return InterfaceFragment.onCacheReset(preference, newValue);
    }
}
