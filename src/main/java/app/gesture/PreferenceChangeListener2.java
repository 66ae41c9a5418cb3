/*
 * Forwards preference changes to DockFragment.onTextColorToggleChanged together with the category
 * fixed at construction, and returns its result, which decides whether the new value is kept.
 */
package app.gesture;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

public final class PreferenceChangeListener2 implements Preference.OnPreferenceChangeListener {

    private final DockFragment handler;
    private final PreferenceCategory category;

    public PreferenceChangeListener2(
            DockFragment handler, PreferenceCategory category
    ) {
        this.handler = handler;
        this.category = category;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object value) {
        return handler.onTextColorToggleChanged(category, preference, value);
    }
}
