/*
 * Preference click listener that forwards the click to the owner's openSmartspaceFragment and
 * returns its result as the handled flag.
 */
package app.gesture;

import androidx.preference.Preference;

public final class SmartspaceClickListener implements Preference.OnPreferenceClickListener {
  private final WidgetSettingsFragment owner;

  public SmartspaceClickListener(WidgetSettingsFragment widgetSettingsFragment) {
    this.owner = widgetSettingsFragment;
  }

  @Override
  public final boolean onPreferenceClick(Preference preference) {
    return this.owner.openSmartspaceFragment(preference);
  }
}
