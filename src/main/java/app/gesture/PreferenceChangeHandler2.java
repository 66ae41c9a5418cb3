/*
 * Click listener for a preference. It passes the clicked preference, along with the two switch
 * preferences captured at construction, to the smartspace fragment's onShowTimeChanged. That
 * method's result is returned as whether the click was handled.
 */
package app.gesture;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

public final class PreferenceChangeHandler2 implements Preference.OnPreferenceClickListener {
   private final SwitchPreference firstSwitch;
   private final SwitchPreference secondSwitch;
   private final SmartspaceFragment fragment;

   public PreferenceChangeHandler2(SmartspaceFragment fragment, SwitchPreference firstSwitch, SwitchPreference secondSwitch) {
      this.fragment = fragment;
      this.firstSwitch = firstSwitch;
      this.secondSwitch = secondSwitch;
   }

   public final boolean onPreferenceClick(Preference preference) {
      return this.fragment.onShowTimeChanged(this.firstSwitch, this.secondSwitch, preference);
   }
}
