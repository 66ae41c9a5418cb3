/*
 * Forwards preference changes to the drawer preferences fragment, whose predictions-toggle result
 * becomes this listener's answer and so decides whether the new value is kept.
 */
package app.gesture;

import androidx.preference.Preference;

public final class PreferenceChangeHandler implements Preference.OnPreferenceChangeListener {
    private final DrawerPreferencesFragment delegate;

    public PreferenceChangeHandler(DrawerPreferencesFragment delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object changeValue) {
        return delegate.onPredictionsToggled(preference, changeValue);
    }
}
