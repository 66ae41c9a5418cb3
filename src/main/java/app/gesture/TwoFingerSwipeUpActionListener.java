/*
 * Forwards preference changes to GesturesFragment.onTwoFingerSwipeUpPackageChange, passing the
 * ListPreference it was built with, the preference that fired and the new value, and returns the
 * fragment's verdict on accepting it.
 */
package app.gesture;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import projekt.launcher.fragments.behaviour.GesturesFragment;

public final class TwoFingerSwipeUpActionListener implements Preference.OnPreferenceChangeListener {

  private final GesturesFragment fragment;
  private final ListPreference preference;

  public TwoFingerSwipeUpActionListener(GesturesFragment fragment, ListPreference preference) {
    this.fragment = fragment;
    this.preference = preference;
  }

  @Override public final boolean onPreferenceChange(Preference preference, Object newValue) {
    return fragment.onTwoFingerSwipeUpPackageChange(this.preference, preference, newValue);
  }
}
