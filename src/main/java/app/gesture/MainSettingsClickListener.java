/*
 * Sends every preference click to the main settings fragment's handler and returns its answer,
 * which tells the framework whether the click was handled.
 */
package app.gesture;

import androidx.preference.Preference;

public final class MainSettingsClickListener implements Preference.OnPreferenceClickListener {
    private final MainSettingsFragment owner;

    public MainSettingsClickListener(MainSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return owner.handlePreferenceClick(preference);
    }
}
