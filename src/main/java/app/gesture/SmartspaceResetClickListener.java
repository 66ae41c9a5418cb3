/*
 * Handles a click on a smartspace preference by calling
 * WidgetSettingsFragment.resetSmartspaceOnToggle. It passes the four switches, a target preference
 * and the shared preferences captured at construction, plus the clicked preference. The work is
 * done by that static method; this class only carries the references it needs.
 */
package app.gesture;

import android.content.SharedPreferences;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

public final class SmartspaceResetClickListener implements
		Preference.OnPreferenceClickListener {
	private final SwitchPreference primarySwitch;
	private final SwitchPreference secondarySwitch;
	private final SwitchPreference tertiarySwitch;
	private final SwitchPreference quaternarySwitch;
	private final Preference target;
	private final SharedPreferences prefs;

	public SmartspaceResetClickListener(SwitchPreference primarySwitch,
	                                    SwitchPreference secondarySwitch, SwitchPreference tertiarySwitch,
	                                    SwitchPreference quaternarySwitch, Preference target,
	                                    SharedPreferences prefs) {
		this.primarySwitch = primarySwitch;
		this.secondarySwitch = secondarySwitch;
		this.tertiarySwitch = tertiarySwitch;
		this.quaternarySwitch = quaternarySwitch;
		this.target = target;
		this.prefs = prefs;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		WidgetSettingsFragment.resetSmartspaceOnToggle(primarySwitch,
				secondarySwitch, tertiarySwitch, quaternarySwitch, target,
				prefs, preference);
		// Returning true marks the click as handled, so the preference's default click handling
		// does not run.
		return true;
	}
}
