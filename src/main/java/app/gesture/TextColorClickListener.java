/*
 * Binds a preference click to AppDrawerIconFragment.updateTextColorState, passing four preferences
 * fixed at construction plus the clicked one; the fragment's return value becomes the click
 * result, telling the preference framework whether the click was handled.
 */
package app.gesture;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import projekt.launcher.views.SeekbarPreference;

/**
 * Click listener that forwards the clicked preference, together with the captured
 * related preferences, to the host fragment.
 */
public final class TextColorClickListener implements Preference.OnPreferenceClickListener {

    private final AppDrawerIconFragment host;
    private final SwitchPreference switchPref;
    private final SeekbarPreference seekbarPref;
    private final Preference summaryPref;
    private final SwitchPreference lockSwitch;

    public TextColorClickListener(AppDrawerIconFragment host,
            SwitchPreference switchPref,
            SeekbarPreference seekbarPref,
            Preference summaryPref,
            SwitchPreference lockSwitch) {
        this.host = host;
        this.switchPref = switchPref;
        this.seekbarPref = seekbarPref;
        this.summaryPref = summaryPref;
        this.lockSwitch = lockSwitch;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Argument order must match the fragment method: switch, seekbar, summary, lock switch,
        // then the clicked preference.
        return host.updateTextColorState(switchPref, seekbarPref, summaryPref, lockSwitch,
                preference);
    }
}
