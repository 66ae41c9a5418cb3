/*
 * Click listener that passes the clicked preference and two switches fixed at construction to
 * SmartspaceFragment.onShowDateChanged; that method's boolean is returned to the preference
 * framework as whether the click was handled.
 */
package app.gesture;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

public final class SwitchChangeListener implements Preference.OnPreferenceClickListener {

    private final SmartspaceFragment fragment;
    private final SwitchPreference primarySwitch;
    private final SwitchPreference secondarySwitch;

    public SwitchChangeListener(SmartspaceFragment fragment, SwitchPreference primarySwitch, SwitchPreference secondarySwitch) {
        this.fragment = fragment;
        this.primarySwitch = primarySwitch;
        this.secondarySwitch = secondarySwitch;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return this.fragment.onShowDateChanged(this.primarySwitch, this.secondarySwitch, preference);
    }
}
