/*
 * Forwards a preference tap to the owning widget settings fragment, returning openSearchFragment's
 * result as whether the click was handled.
 */
package app.gesture;

import androidx.preference.Preference;

/**
 * Opens the search screen from the widget settings.
 */
public final class SearchClickListener implements Preference.OnPreferenceClickListener {
    private final WidgetSettingsFragment owner;

    public SearchClickListener(WidgetSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return owner.openSearchFragment(preference);
    }
}
