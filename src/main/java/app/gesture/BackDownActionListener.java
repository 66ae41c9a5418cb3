/*
 * Change listener for a gesture's list preference that defers the decision to
 * GesturesFragment.onBackDownPackageChange.
 */
package app.gesture;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import projekt.launcher.fragments.behaviour.GesturesFragment;

/**
 * The back button gesture's action list; a custom app action asks for the app.
 */
public final class BackDownActionListener implements Preference.OnPreferenceChangeListener {
    private final GesturesFragment fragment;
    private final ListPreference preference;

    public BackDownActionListener(GesturesFragment fragment, ListPreference preference) {
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Passes both the preference captured at construction and the one reporting the change.
        // The returned boolean decides whether the preference stores newValue: false rejects it.
        return fragment.onBackDownPackageChange(this.preference, preference, newValue);
    }
}
