/*
 * Preference change listener bound to a GesturesFragment and one ListPreference. On each change it
 * forwards the captured list, the changed preference and the new value to onHomeDownPackageChange,
 * and that method's boolean result decides whether the new value is kept.
 */
package app.gesture;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import projekt.launcher.fragments.behaviour.GesturesFragment;

public final class HomeDownActionListener implements Preference.OnPreferenceChangeListener {
    private final ListPreference preference;
    private final GesturesFragment fragment;

    public HomeDownActionListener(final GesturesFragment fragment, final ListPreference preference) {
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
        return this.fragment.onHomeDownPackageChange(this.preference, preference, newValue);
    }
}
