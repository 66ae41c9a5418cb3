/*
 * A single-method callback for preference clicks, in which true means the click was consumed.
 */
package app.gesture;

import androidx.preference.Preference;

/**
 * What a PreferenceClickAdapter2 hands a preference's click to; its answer tells whether the click
 * was handled.
 */
public interface PreferenceHandler {
    boolean onPreferenceClick(Preference preference);
}
