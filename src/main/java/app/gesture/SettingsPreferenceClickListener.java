/*
 * Opens the layout settings screen from the settings activity when its preference is clicked.
 */
package app.gesture;

import androidx.preference.Preference;

import projekt.launcher.activities.SettingsActivity;

public final class SettingsPreferenceClickListener implements Preference.OnPreferenceClickListener {

  private final SettingsActivity activity;

  public SettingsPreferenceClickListener(final SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onPreferenceClick(final Preference it) {
    MainSettingsFragment.openLayoutFragment(this.activity, it);
    // False reports the click as not handled, so the Preference's own click handling still runs
    // afterwards.
    return false;
  }
}
