/*
 * Holds the dependent preferences, captured at construction, so the listener never has to look
 * them up again. On a change it first copies the new state into doColor, then lets
 * WorkspaceIconPrefsFragment.applyDependentStates enable or disable all of them, with the changed
 * preference passed last.
 */
package app.gesture;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import projekt.launcher.views.SeekbarPreference;

/**
 * The desktop's custom icon switch: stores the new state, then enables the options that depend on it.
 */
public final class DependentStatesListener implements Preference.OnPreferenceChangeListener {
    private final WorkspaceIconPrefsFragment fragment;
    private final SwitchPreference doSizeChanges;
    private final SwitchPreference doColor;
    private final SeekbarPreference iconSize;
    private final SeekbarPreference textSize;
    private final SwitchPreference iconTextShadow;
    private final Preference multipleLines;
    private final SwitchPreference customColor;

    public DependentStatesListener(WorkspaceIconPrefsFragment fragment, SwitchPreference doSizeChanges,
                                   SwitchPreference doColor, SeekbarPreference iconSize, SeekbarPreference textSize,
                                   SwitchPreference iconTextShadow, Preference multipleLines,
                                   SwitchPreference customColor) {
        this.fragment = fragment;
        this.doSizeChanges = doSizeChanges;
        this.doColor = doColor;
        this.iconSize = iconSize;
        this.textSize = textSize;
        this.iconTextShadow = iconTextShadow;
        this.multipleLines = multipleLines;
        this.customColor = customColor;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // newValue must be a Boolean, or the cast throws ClassCastException. Setting doColor
        // before the call means applyDependentStates already sees the colour switch following the
        // custom icon switch.
        doColor.setChecked((Boolean) newValue);
        // The fragment's boolean decides whether the custom icon switch itself keeps newValue;
        // doColor has been set either way.
        return fragment.applyDependentStates(doSizeChanges, doColor, iconSize, textSize, iconTextShadow,
                multipleLines, customColor, preference);
    }
}
