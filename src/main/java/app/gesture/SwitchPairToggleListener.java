/*
 * Binds two SwitchPreference objects and a fixed enable flag to the static
 * SmartspaceFragment.onSwitchPairClicked, which receives them together with the clicked preference
 * on every click. The listener always returns true, which tells the preference framework the click
 * was handled.
 */
package app.gesture;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

public final class SwitchPairToggleListener implements Preference.OnPreferenceClickListener {
    private final boolean enable;
    private final SwitchPreference first;
    private final SwitchPreference second;

    public SwitchPairToggleListener(SwitchPreference first, SwitchPreference second, boolean enable) {
        this.first = first;
        this.second = second;
        this.enable = enable;
    }

    @Override // androidx.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference p1) {
        SmartspaceFragment.onSwitchPairClicked(this.first, this.second, this.enable, p1);
        return true;
    }
}
