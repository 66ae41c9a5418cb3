/*
 * Holds the six dock options captured when the listener is built. Each change of the dock switch
 * passes them, the switch and the new value to GestureFragment.onDockEnabledChanged. That method
 * enables or disables the options and decides whether the change is kept. The order of its
 * arguments is style, rows, icon, shadow, heightToggle and height, then the preference and value.
 */
package app.gesture;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import projekt.launcher.views.SeekbarExpandedPreference;

/**
 * The dock switch: enables or disables every dock option with it.
 */
public final class DockEnabledListener implements Preference.OnPreferenceChangeListener {
    private final GestureFragment fragment;
    private final Preference style;
    private final Preference rows;
    private final Preference icon;
    private final SwitchPreference shadow;
    private final SwitchPreference heightToggle;
    private final SeekbarExpandedPreference height;

    public DockEnabledListener(GestureFragment fragment, Preference style, Preference rows, Preference icon,
                               SwitchPreference shadow, SwitchPreference heightToggle,
                               SeekbarExpandedPreference height) {
        this.fragment = fragment;
        this.style = style;
        this.rows = rows;
        this.icon = icon;
        this.shadow = shadow;
        this.heightToggle = heightToggle;
        this.height = height;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The fragment's boolean decides whether the dock switch stores newValue; false leaves it
        // unchanged.
        return fragment.onDockEnabledChanged(style, rows, icon, shadow, heightToggle, height, preference, newValue);
    }
}
