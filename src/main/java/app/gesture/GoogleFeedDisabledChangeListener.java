/*
 * Change listener whose return value comes from IntegrationsFragment.showGoogleCompanionDialog, so
 * the fragment decides whether the switch takes the new value while it shows the dialog.
 */
package app.gesture;

import androidx.preference.Preference;

/**
 * The feed switch while the Google feed cannot be used: offers the companion app instead.
 */
public final class GoogleFeedDisabledChangeListener implements Preference.OnPreferenceChangeListener {
    private final IntegrationsFragment target;

    public GoogleFeedDisabledChangeListener(IntegrationsFragment target) {
        this.target = target;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return target.showGoogleCompanionDialog(preference, newValue);
    }
}
