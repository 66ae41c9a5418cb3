/*
 * Preference click listener that forwards each click to the fragment's loadCalendarsInBackground
 * and returns its boolean, which tells the preference whether the click was handled.
 */
package app.gesture;

import androidx.preference.Preference;

public final class PreferenceChangeAdapter3 implements Preference.OnPreferenceClickListener {
    private final SmartspaceFragment fragment;

    public PreferenceChangeAdapter3(SmartspaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return fragment.loadCalendarsInBackground(preference);
    }
}
