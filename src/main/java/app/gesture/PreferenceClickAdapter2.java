/*
 * Preference click listener that delegates to the handler's onPreferenceClick and returns its
 * result, which tells the preference whether the click was consumed.
 */
package app.gesture;

import androidx.preference.Preference;

public final class PreferenceClickAdapter2 implements Preference.OnPreferenceClickListener {
    private final PreferenceHandler handler;

    public PreferenceClickAdapter2(PreferenceHandler handler) {
        this.handler = handler;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return handler.onPreferenceClick(preference);
    }
}
