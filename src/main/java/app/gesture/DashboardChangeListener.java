/*
 * Forwards each change of the hidden-dashboards list to InterfaceFragment.onDashboardChanged, and
 * the fragment's result decides whether the new choice is stored.
 */
package app.gesture;

import androidx.preference.Preference;

import projekt.launcher.fragments.layout.InterfaceFragment;

/**
 * The hidden-dashboards list of the Interface screen: a new choice updates which dashboard the
 * app list hides.
 */
public final class DashboardChangeListener implements Preference.OnPreferenceChangeListener {
    private final InterfaceFragment fragment;

    public DashboardChangeListener(InterfaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Returning false makes the preference keep its previous value.
        return fragment.onDashboardChanged(preference, newValue);
    }
}
