/*
 * Forwards a preference tap to the integrations fragment, returning openSesameInPlayStore's result
 * as the click's handled flag.
 */
package app.gesture;

import androidx.preference.Preference;

/**
 * Opens Sesame's store page.
 */
public final class SesameInstallClickListener implements Preference.OnPreferenceClickListener {
    private final IntegrationsFragment target;

    public SesameInstallClickListener(IntegrationsFragment target) {
        this.target = target;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return target.openSesameInPlayStore(preference);
    }
}
