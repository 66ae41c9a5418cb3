/*
 * Builds the dock iconography settings screen from an XML resource and restores seekbar and color
 * values from the shared preferences held in the preferences field. It also wires listeners that
 * keep dependent preferences enabled or hidden. Two switches gate the rest: the custom dock switch
 * controls icon size and the text switch, and the text switch together with it controls text size,
 * shadow, color toggle and color picker. Similar enable rules are applied once at creation and
 * again from the click listeners. Text colors pass through saveTextColor, which updates the
 * picker's summary and swatch and stores the value.
 */
package app.gesture;

import com.afollestad.materialdialogs.color.ColorChooserDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.SwitchPreference;

import com.android.launcher3.Utilities;

import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.views.ColorPickerPreference;
import projekt.launcher.views.SeekbarPreference;

public class DockFragment extends IconPreviewFragment {

    /**
     * Obtained once in the constructor from App.getPrefs() and shared by every read and write in
     * this fragment.
     */
    public final SharedPreferences preferences;
    /**
     * Keys marked as pro preferences at the end of onCreatePreferences; a key with no matching
     * preference on this screen is skipped.
     */
    public static final String[] dockIconTextKeys = new String[]{
            "pref_enable_dock_icon_text",
            "pref_custom_dock_icon_text_size",
            "pref_custom_dock_icon_text_color",
            "pref_custom_dock_icon_text_color_toggle",
            "pref_enable_icon_text_shadow_dock"
    };
    /**
     * Assigned in onCreatePreferences, so saveTextColor and the listeners must not run before it.
     * It is also added to or removed from the dock_icon category depending on the color toggle.
     */
    public ColorPickerPreference textColorPreference;

    public DockFragment() {
        preferences = App.getPrefs();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A null bundle is replaced so the marker below can be written; the superclass then
        // receives this new bundle.
        if (savedInstanceState == null) savedInstanceState = new Bundle();
        // Written before super.onCreate so the class name is already in the bundle the superclass
        // receives.
        savedInstanceState.putString("bundle_extending_class", DockFragment.class.getSimpleName());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.dock_iconography_fragment);
        textColorPreference = findPreference("pref_custom_dock_icon_text_color");
        textColorPreference.setOnPreferenceClickListener(this::openTextColorPicker);
        // Writes the stored color (white if unset) back unchanged and refreshes the picker's
        // summary and swatch each time the screen is created.
        saveTextColor(preferences.getInt("pref_custom_dock_icon_text_color", Color.WHITE));

        var category = (PreferenceCategory) findPreference("dock_icon");
        final var updateColorMonochrome = (SwitchPreference) findPreference("pref_custom_dock_icon_text_color_toggle");
        updateColorMonochrome.setOnPreferenceChangeListener((preference, newValue) ->
                onTextColorToggleChanged(category, preference, newValue));
        // Shows the color picker only when the stored toggle is on. The toggle defaults to off, so
        // with no stored value the picker starts removed from the category.
        if (preferences.getBoolean("pref_custom_dock_icon_text_color_toggle", false)) {
            category.addPreference(textColorPreference);
        } else category.removePreference(textColorPreference);
        final var prefCustomDockIconSize = (SeekbarPreference) findPreference("pref_custom_dock_icon_size");
        // Seekbars are set from the stored values, defaulting to 100 for icon size and 12 for text
        // size.
        prefCustomDockIconSize.setValue(preferences.getInt("pref_custom_dock_icon_size", 100));
        final var dockTextSizePreference = (SeekbarPreference) findPreference("pref_custom_dock_icon_text_size");
        dockTextSizePreference.setValue(preferences.getInt("pref_custom_dock_icon_text_size", 12));
        final SwitchPreference dockIconTextShadow = findPreference("pref_enable_icon_text_shadow_dock");
        final SwitchPreference enableDockIconText = findPreference("pref_enable_dock_icon_text");
        // androidx runs click listeners after a switch toggles, so the handler sees the new
        // checked state.
        enableDockIconText.setOnPreferenceClickListener(preference -> onDockIconTextClicked(enableDockIconText,
                dockTextSizePreference, dockIconTextShadow, updateColorMonochrome, preference));
        // pref_enable_custom_dock_icon_text_color
        SwitchPreference enableCustomDockIconTextColor = findPreference("pref_enable_custom_dock_icon_text_color");
        enableCustomDockIconTextColor.setOnPreferenceClickListener(preference -> onCustomDockIconTextColorClicked(
                enableDockIconText, enableCustomDockIconTextColor, dockTextSizePreference, prefCustomDockIconSize,
                dockIconTextShadow, updateColorMonochrome, preference));
        // Example: custom switch on and text switch off leaves icon size and the text switch
        // enabled, while text size, shadow, color toggle and color picker are disabled.
        textColorPreference.setEnabled(enableDockIconText.isChecked() && enableCustomDockIconTextColor.isChecked());
        dockTextSizePreference.setEnabled(enableDockIconText.isChecked() && enableCustomDockIconTextColor.isChecked());
        enableDockIconText.setEnabled(enableCustomDockIconTextColor.isChecked());
        prefCustomDockIconSize.setEnabled(enableCustomDockIconTextColor.isChecked());
        dockIconTextShadow.setEnabled(enableDockIconText.isChecked() && enableCustomDockIconTextColor.isChecked());
        updateColorMonochrome.setEnabled(enableCustomDockIconTextColor.isChecked() && enableDockIconText.isChecked());
        if (textColorPreference != null) {
        textColorPreference.setEnabled(enableCustomDockIconTextColor.isChecked() && enableDockIconText.isChecked());
        }
        // Registers this fragment for change callbacks on the same preferences instance used
        // above.
        preferences.registerOnSharedPreferenceChangeListener(this);
        for (String keys : dockIconTextKeys) {
            Preference pref = findPreference(keys);
            if (pref != null) {
                var host = getActivity();
                // the result is not used; these preferences are always treated as pro
                Utilities.isProApp();
                // Each dock text preference present on this screen is flagged as pro through
                // Utilities, using the hosting activity.
                Utilities.setPreferencePro(host, pref, true);
            }
        }
    }

    /**
     * Opens a color chooser preselected with the stored color (white if unset) and without alpha
     * input; the chosen color is not saved in this method. Returning false leaves the click to the
     * preference's default handling.
     */
    public boolean openTextColorPicker(Preference preference) {
        final var dialog = new ColorChooserDialog.Builder(getActivity(),
                R.string.iconography_drawer_text_color_picker
        );
        dialog.titleSub(R.string.iconography_drawer_text_color_picker);
        dialog.allowUserColorInputAlpha(false);
        dialog.preselect(preferences.getInt(
                "pref_custom_dock_icon_text_color",
                Color.WHITE
        ));
        dialog.dynamicButtonColor(false);
        // The tag joins the base fragment's simple name and a dock text color suffix, separated by
        // a bar.
        dialog.tag(IconPreviewFragment.class.getSimpleName() + "|dock_icon_text_color");
        dialog.show(getActivity());
        return false;
    }

    /**
     * Adds the picker to the category and enables it when the toggle turns on, and removes it when
     * the toggle turns off. Returning true lets the new switch value be stored; a non-Boolean
     * value would throw on the cast.
     */
    public boolean onTextColorToggleChanged(PreferenceCategory category, Preference preference, Object newValue) {
        if ((Boolean) newValue) {
            category.addPreference(textColorPreference);
            textColorPreference.setEnabled(true);
        } else category.removePreference(textColorPreference);
        return true;
    }

    /**
     * Reapplies the same enable rules used at creation, reading the current checked state of both
     * switches.
     */
    public boolean onCustomDockIconTextColorClicked(SwitchPreference enableDockIconText,
            SwitchPreference enableCustomDockIconTextColor, SeekbarPreference dockTextSizePreference,
            SeekbarPreference prefCustomDockIconSize, SwitchPreference dockIconTextShadow,
            SwitchPreference updateColorMonochrome, Preference preference) {
        textColorPreference.setEnabled(enableDockIconText.isChecked() && enableCustomDockIconTextColor.isChecked());
        dockTextSizePreference.setEnabled(enableDockIconText.isChecked() && enableCustomDockIconTextColor.isChecked());
        enableDockIconText.setEnabled(enableCustomDockIconTextColor.isChecked());
        prefCustomDockIconSize.setEnabled(enableCustomDockIconTextColor.isChecked());
        dockIconTextShadow.setEnabled(enableDockIconText.isChecked() && enableCustomDockIconTextColor.isChecked());
        updateColorMonochrome.setEnabled(enableCustomDockIconTextColor.isChecked() && enableDockIconText.isChecked());
        if (textColorPreference != null) {
            textColorPreference.setEnabled(enableCustomDockIconTextColor.isChecked() && enableDockIconText.isChecked());
        }
        return false;
    }

    /**
     * Unlike the custom switch handler, this one enables text size, shadow, color toggle and
     * picker from the text switch alone, without checking the custom switch.
     */
    public boolean onDockIconTextClicked(SwitchPreference enableDockIconText, SeekbarPreference dockTextSizePreference,
            SwitchPreference dockIconTextShadow, SwitchPreference updateColorMonochrome, Preference preference) {
        textColorPreference.setEnabled(enableDockIconText.isChecked());
        dockTextSizePreference.setEnabled(enableDockIconText.isChecked());
        dockIconTextShadow.setEnabled(enableDockIconText.isChecked());
        updateColorMonochrome.setEnabled(enableDockIconText.isChecked());
        if (textColorPreference != null) {
            textColorPreference.setEnabled(enableDockIconText.isChecked());
        }
        return false;
    }

    /**
     * Builds the summary from the upper-case hex form of the color and drops its first two digits:
     * opaque white 0xFFFFFFFF gives FFFFFFFF, then #FFFFFF. It then sets the swatch and stores the
     * int with apply, which writes asynchronously.
     */
    public void saveTextColor(int colorMonochrome) {
        String hexColor = Integer.toHexString(
                colorMonochrome).toUpperCase();
        textColorPreference.setSummary('#' + hexColor.substring(2));
        textColorPreference.setColor(colorMonochrome);
        preferences.edit().putInt("pref_custom_dock_icon_text_color", colorMonochrome).apply();
    }


}
