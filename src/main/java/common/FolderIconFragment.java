/*
 * Builds the folder icon settings screen on the IconPreviewFragment base. onCreate writes this
 * class's simple name into the saved-state bundle before super.onCreate runs. onCreatePreferences
 * inflates the screen, wires the text colour row to openTextColorPicker and applies the stored
 * colour. saveTextColor keeps the row's summary, its swatch and the stored pref in step.
 */
package common;

import android.graphics.Color;
import android.os.Bundle;

import androidx.preference.Preference;

import com.afollestad.materialdialogs.color.ColorChooserDialog;

import app.gesture.IconPreviewFragment;

import projekt.launcher.R;
import projekt.launcher.views.ColorPickerPreference;

/**
 * Settings screen for the icons inside folders (size, label size, colour and lines) with the
 * shared icon preview. The label colour comes back from the colour chooser through saveTextColor.
 */
public class FolderIconFragment extends IconPreviewFragment {
    public ColorPickerPreference textColorPreference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With no saved state a new Bundle is made, so the put below always has a target.
        if (savedInstanceState == null) savedInstanceState = new Bundle();
        savedInstanceState.putString("bundle_extending_class", FolderIconFragment.class.getSimpleName());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.folder_iconography_fragment);
        textColorPreference = findPreference("pref_custom_folder_icon_text_color");
        textColorPreference.setOnPreferenceClickListener(this::openTextColorPicker);
        // Applies the stored colour, white when unset, so the row shows it before any change.
        saveTextColor(prefs.getInt("pref_custom_folder_icon_text_color", Color.WHITE));
        prefs.registerOnSharedPreferenceChangeListener(this);
    }

    public boolean openTextColorPicker(Preference preference) {
        new ColorChooserDialog.Builder(getActivity(), R.string.iconography_drawer_text_color_picker)
                .allowUserColorInputAlpha(false)
                .preselect(prefs.getInt("pref_custom_folder_icon_text_color", Color.WHITE))
                .tag(IconPreviewFragment.class.getSimpleName() + "|folder_icon_text_color")
                .show(getActivity());
        return false;
    }

    public void saveTextColor(int color) {
        // Masking drops the alpha byte so exactly six hex digits show, e.g. opaque white
        // 0xFFFFFFFF gives "#FFFFFF".
        textColorPreference.setSummary(String.format("#%06X", color & 0xFFFFFF));
        textColorPreference.setColor(color);
        prefs.edit().putInt("pref_custom_folder_icon_text_color", color).apply();
    }
}
