/*
 * Preference click listener holding a SettingsActivity; each click calls
 * MainSettingsFragment.openAnimationsFragment with the activity and the clicked preference.
 */
package app.gesture;

import androidx.preference.Preference;

import projekt.launcher.activities.SettingsActivity;

public final class SettingsClickListener implements Preference.OnPreferenceClickListener {
   private final SettingsActivity activity;

   public SettingsClickListener(SettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onPreferenceClick(Preference preference) {
      MainSettingsFragment.openAnimationsFragment(this.activity, preference);
      // Returns false, reporting the click as not handled.
      return false;
   }
}
