/*
 * Change listener for the label switch. It first sets the doSizeChanges switch to the new value,
 * then asks WorkspaceIconPrefsFragment.applyIconSizeStates to update the text size, shadow,
 * multiple-lines and colour preferences. The fragment's result decides whether the changed
 * preference stores newValue.
 */
package app.gesture;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import projekt.launcher.views.SeekbarPreference;

/**
 * The desktop's label switch: stores the new state, then enables the label options with it.
 */
public final class IconSizeStatesListener implements Preference.OnPreferenceChangeListener {
    private final WorkspaceIconPrefsFragment fragment;
    private final SwitchPreference doSizeChanges;
    private final SeekbarPreference textSize;
    private final SwitchPreference iconTextShadow;
    private final Preference multipleLines;
    private final SwitchPreference customColor;

    public IconSizeStatesListener(WorkspaceIconPrefsFragment fragment, SwitchPreference doSizeChanges,
                                  SeekbarPreference textSize, SwitchPreference iconTextShadow,
                                  Preference multipleLines, SwitchPreference customColor) {
        this.fragment = fragment;
        this.doSizeChanges = doSizeChanges;
        this.textSize = textSize;
        this.iconTextShadow = iconTextShadow;
        this.multipleLines = multipleLines;
        this.customColor = customColor;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Setting doSizeChanges before the call lets the fragment see the new state rather than
        // the old one. newValue must be a Boolean for the cast.
        doSizeChanges.setChecked((Boolean) newValue);
        return fragment.applyIconSizeStates(doSizeChanges, textSize, iconTextShadow, multipleLines, customColor,
                preference);
    }
}
