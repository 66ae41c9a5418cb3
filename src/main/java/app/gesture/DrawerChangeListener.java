/*
 * Preference click listener that passes its four switch preferences, the target preference given
 * at construction and the clicked preference to WidgetSettingsFragment.updateWorkspaceSearchBar.
 * It keeps no state beyond those references and always returns true, so every click counts as
 * handled.
 */
package app.gesture;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

public final class DrawerChangeListener implements Preference.OnPreferenceClickListener {
  private final Preference target;
  private final SwitchPreference firstSwitch;
  private final SwitchPreference secondSwitch;
  private final SwitchPreference thirdSwitch;
  private final SwitchPreference fourthSwitch;

  public DrawerChangeListener(SwitchPreference switchPreference, SwitchPreference switchPreference2, SwitchPreference switchPreference3, SwitchPreference switchPreference4, Preference preference) {
    this.firstSwitch = switchPreference;
    this.secondSwitch = switchPreference2;
    this.thirdSwitch = switchPreference3;
    this.fourthSwitch = switchPreference4;
    this.target = preference;
  }

  @Override
  public final boolean onPreferenceClick(Preference preference) {
    WidgetSettingsFragment.updateWorkspaceSearchBar(this.firstSwitch, this.secondSwitch, this.thirdSwitch, this.fourthSwitch, this.target, preference);
    return true;
  }
}
