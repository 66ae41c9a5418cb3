/*
 * Forwards each preference change to the owning fragment's setDockBackgroundVisibility, together
 * with the category captured at construction, and returns that method's boolean to accept or
 * reject the new value.
 */
package app.gesture;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

public final class CategoryPreferenceChangeListener2 implements Preference.OnPreferenceChangeListener {
	private final ColorSettingsFragment owner;

	private final PreferenceCategory category;

	public CategoryPreferenceChangeListener2(ColorSettingsFragment owner, PreferenceCategory category) {
		this.owner = owner;
		this.category = category;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object obj) {
		return owner.setDockBackgroundVisibility(category, preference, obj);
	}
}
