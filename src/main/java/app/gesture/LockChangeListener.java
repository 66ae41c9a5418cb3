/*
 * Click listener that forwards the locked-apps entry's click, with the captured settings activity,
 * to InterfaceFragment.openSecurityPreferences. The returned value tells the preference framework
 * whether the click was handled.
 */
package app.gesture;

import androidx.preference.Preference;

import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.fragments.layout.InterfaceFragment;

/**
 * Click on the locked-apps entry: opens the list after authentication.
 */
public final class LockChangeListener implements Preference.OnPreferenceClickListener {
    private final InterfaceFragment fragment;
    private final SettingsActivity activity;

    public LockChangeListener(InterfaceFragment fragment, SettingsActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return fragment.openSecurityPreferences(activity, preference);
    }
}
