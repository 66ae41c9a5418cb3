/*
 * Routes a preference change to the owning fragment's onIconTextToggled, together with the
 * category this delegate was built with. The boolean returned there tells the preference framework
 * whether to store the new value.
 */
package app.gesture;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

public final class PreferenceChangeDelegate implements Preference.OnPreferenceChangeListener {
    private final WorkspaceIconPrefsFragment owner;
    private final PreferenceCategory category;

    public PreferenceChangeDelegate(WorkspaceIconPrefsFragment owner, PreferenceCategory category) {
        this.owner = owner;
        this.category = category;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        return this.owner.onIconTextToggled(this.category, preference, newValue);
    }
}
