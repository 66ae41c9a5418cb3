/*
 * Forwards a preference tap to the integrations fragment, returning openSesameConfiguration's
 * result as whether the click was handled.
 */
package app.gesture;

import androidx.preference.Preference;

/**
 * Opens Sesame's integration settings.
 */
public final class SesameConfigClickListener implements Preference.OnPreferenceClickListener {
    private final IntegrationsFragment target;

    public SesameConfigClickListener(IntegrationsFragment target) {
        this.target = target;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return target.openSesameConfiguration(preference);
    }
}
