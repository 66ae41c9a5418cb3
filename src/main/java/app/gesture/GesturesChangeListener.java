/*
 * Change listener that forwards each change, along with the list preference it was built with, to
 * GesturesFragment.onTwoFingerSwipeDownPackageChange; that method's boolean decides whether the
 * new value is kept.
 */
package app.gesture;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import projekt.launcher.fragments.behaviour.GesturesFragment;

public final class GesturesChangeListener implements Preference.OnPreferenceChangeListener {

    private final GesturesFragment fragment;
    private final ListPreference listPref;

    public GesturesChangeListener(GesturesFragment gesturesFragment, ListPreference listPreference) {
        fragment = gesturesFragment;
        listPref = listPreference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        return this.fragment.onTwoFingerSwipeDownPackageChange(this.listPref, preference, obj);
    }
}
