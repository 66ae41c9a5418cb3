/*
 * Change listener that forwards the feed switch's change to
 * IntegrationsFragment.onMinusOneThemeChanged, whose result tells the preference whether to store
 * newValue.
 */
package app.gesture;

import androidx.preference.Preference;

/**
 * The feed switch: the feed theme can be chosen only while the feed is on.
 */
public final class GoogleFeedEnabledChangeListener implements Preference.OnPreferenceChangeListener {
    private final IntegrationsFragment target;

    public GoogleFeedEnabledChangeListener(IntegrationsFragment target) {
        this.target = target;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return target.onMinusOneThemeChanged(preference, newValue);
    }
}
