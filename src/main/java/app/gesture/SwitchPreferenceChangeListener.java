/*
 * Change listener bound to one SwitchPreference; each change is passed, together with that switch
 * and the new value, to DrawerTabsPrefsFragment.syncHideToggle.
 */
package app.gesture;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

public final class SwitchPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
   private final SwitchPreference preference;

   public SwitchPreferenceChangeListener(SwitchPreference preference) {
      this.preference = preference;
   }

   @Override
   public final boolean onPreferenceChange(Preference changedPreference, Object newValue) {
      DrawerTabsFragment.DrawerTabsPrefsFragment.syncHideToggle(this.preference, changedPreference, newValue);
      // Returning true lets the preference store the new value on every change.
      return true;
   }
}
