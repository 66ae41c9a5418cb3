/*
 * Forwards changes of one list preference to the drawer preferences fragment, passing the list
 * preference captured at construction, the preference named by the event, and the new value.
 */
package app.gesture;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

public final class ListPreferenceChangeListener implements Preference.OnPreferenceChangeListener {

    private final DrawerPreferencesFragment owner;
    private final ListPreference preference;

    public ListPreferenceChangeListener(DrawerPreferencesFragment owner, ListPreference preference) {
        this.owner = owner;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object value) {
        // The fragment's boolean answer is returned as is; under the listener contract, false
        // stops the new value from being saved.
        return owner.onPredictionsEnabledChanged(this.preference, preference, value);
    }
}
