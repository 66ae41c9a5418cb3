/*
 * Builds the app drawer icon settings screen from an XML resource, fills its controls from the
 * shared preferences, and wires listeners that keep them consistent. Two switches drive the rest:
 * the custom switch gates the label switch and icon size, and the label switch together with the
 * custom switch gates the text size, multi-line, color toggle and color picker. A separate color
 * toggle adds or removes the color picker row from its category. The chosen text color is stored
 * as an int and mirrored into the picker's summary and swatch by saveTextColor.
 */
package app.gesture;

import androidx.preference.PreferenceManager;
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

public class AppDrawerIconFragment extends IconPreviewFragment {

    /**
     * Label-related keys; each one found on screen is passed to Utilities.setPreferencePro at the
     * end of onCreatePreferences.
     */
    public static final String[] textPrefKeys = {
            "pref_enable_app_drawer_label_label",
            "pref_custom_icon_text_size",
            "pref_custom_icon_text_color",
            "pref_custom_icon_text_color_toggle",
            "pref_enable_icon_multiple_lines"};

    /**
     * Read for initial values, written by saveTextColor, and registered for change callbacks once
     * onCreatePreferences has run.
     */
    public final SharedPreferences prefs3 = App.getPrefs();

    /**
     * Not always on screen: it is added to or removed from the "drawer_icon" category depending on
     * the color toggle.
     */
    public ColorPickerPreference textColorPref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A first creation has no saved bundle, so one is made so the extra below can still be
        // passed on.
        if (savedInstanceState == null)
            savedInstanceState = new Bundle();

        // The class name is stored under "bundle_extending_class" before the bundle is handed to
        // super.onCreate.
        savedInstanceState.putString("bundle_extending_class", AppDrawerIconFragment.class.getSimpleName());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootkey) {
        // Must run first, since every findPreference lookup below depends on the inflated
        // hierarchy.
        addPreferencesFromResource(R.xml.appdrawer_iconography_fragment);
        final PreferenceManager preferenceManager = getPreferenceManager();

        textColorPref = (ColorPickerPreference) (preferenceManager == null ? null
                : preferenceManager.findPreference("pref_custom_icon_text_color"));
        textColorPref.setOnPreferenceClickListener(this::openColorPicker);
        // Pushes the stored color, white when unset, through saveTextColor so summary and swatch
        // match; on first run this also stores white.
        saveTextColor(prefs3.getInt("pref_custom_icon_text_color", Color.WHITE));

        PreferenceCategory iconTextCategory = (PreferenceCategory) (preferenceManager == null ? null
                : preferenceManager.findPreference("drawer_icon"));
        SwitchPreference enableCustomColor = (SwitchPreference) (preferenceManager == null ? null
                : preferenceManager.findPreference("pref_custom_icon_text_color_toggle"));

        enableCustomColor.setOnPreferenceChangeListener((p, o) -> onColorToggleChanged(iconTextCategory, p, o));
        // Initial visibility follows the stored toggle, default off; later flips go through
        // onColorToggleChanged.
        if (prefs3.getBoolean("pref_custom_icon_text_color_toggle", false))
            iconTextCategory.addPreference(textColorPref);
        else iconTextCategory.removePreference(textColorPref);

        SeekbarPreference seekbarPreference = (SeekbarPreference) (preferenceManager == null ? null
                : preferenceManager.findPreference("pref_custom_icon_size"));
        // Defaults of 100 and 12 apply when nothing has been stored yet.
        seekbarPreference.setValue(prefs3.getInt("pref_custom_icon_size", 100));

        SeekbarPreference seekbarPreference2 = (SeekbarPreference) (preferenceManager == null ? null
                : preferenceManager.findPreference("pref_custom_icon_text_size"));
        seekbarPreference2.setValue(prefs3.getInt("pref_custom_icon_text_size", 12));

        Preference enableMultipleLine = preferenceManager == null ? null
                : preferenceManager.findPreference("pref_enable_icon_multiple_lines");

        SwitchPreference enableLabel = (SwitchPreference) (preferenceManager == null ? null
                : preferenceManager.findPreference("pref_enable_app_drawer_label_label"));
        enableLabel.setOnPreferenceClickListener(new TextColorClickListener(this, enableLabel, seekbarPreference2, enableMultipleLine, enableCustomColor));

        SwitchPreference enableCustom = (SwitchPreference) (preferenceManager == null ? null
                : preferenceManager.findPreference("pref_enable_custom_icon_text_color"));
        enableCustom.setOnPreferenceClickListener(p -> updateLabelPrefs(enableLabel, enableCustom, seekbarPreference, seekbarPreference2, enableMultipleLine, enableCustomColor, p));

        // Same enable rules as updateLabelPrefs, applied once at start. Example: custom on and
        // label off leaves only the label switch and icon size enabled.
        enableLabel.setEnabled(enableCustom.isChecked());
        seekbarPreference.setEnabled(enableCustom.isChecked());
        textColorPref.setEnabled(enableLabel.isChecked() && enableCustom.isChecked());
        seekbarPreference2.setEnabled(enableLabel.isChecked() && enableCustom.isChecked());
        enableMultipleLine.setEnabled(enableLabel.isChecked() && enableCustom.isChecked());
        enableCustomColor.setEnabled(enableCustom.isChecked() && enableLabel.isChecked());
        if (textColorPref != null) {
            textColorPref.setEnabled(enableCustom.isChecked() && enableLabel.isChecked());
        }

        // From here prefs3 notifies this fragment of every change to the shared preferences.
        prefs3.registerOnSharedPreferenceChangeListener(this);

        for (String textPrefKey : textPrefKeys) {
            Preference preference = findPreference(textPrefKey);
            if (preference != null) {
                Utilities.isProApp();
                // Each label-related preference found is marked through setPreferencePro with
                // true.
                Utilities.setPreferencePro(requireActivity(), preference, true);
            }
        }
    }

    /**
     * Opens a color chooser preselected with the stored color, white by default, with alpha input
     * off; the dialog tag joins IconPreviewFragment's simple name with
     * "|app_drawer_icon_text_color". Returns false.
     */
    public boolean openColorPicker(Preference preference) {
        ColorChooserDialog.Builder dialog = new ColorChooserDialog.Builder(requireContext(), R.string.iconography_drawer_text_color_picker);
        dialog.titleSub(R.string.iconography_drawer_text_color_picker);
        dialog.allowUserColorInputAlpha(false);
        dialog.preselect(prefs3.getInt("pref_custom_icon_text_color", Color.WHITE));
        dialog.dynamicButtonColor(false);
        dialog.tag(IconPreviewFragment.class.getSimpleName() + "|app_drawer_icon_text_color");
        dialog.show(requireActivity());
        return false;
    }

    /**
     * A new value of true adds the picker to the category and enables it, false removes it;
     * returning true lets the switch keep the new value.
     */
    public boolean onColorToggleChanged(PreferenceCategory preferenceCategory, Preference preference, Object o) {
        if ((boolean) o) {
            preferenceCategory.addPreference(textColorPref);
            textColorPref.setEnabled(true);
        } else preferenceCategory.removePreference(textColorPref);
        return true;
    }

    /**
     * Click handler of the custom switch: recomputes every enable state from the current checked
     * values of the custom and label switches, then returns false.
     */
    public boolean updateLabelPrefs(SwitchPreference enableLabel, SwitchPreference enableCustom, SeekbarPreference textSize,
                                    SeekbarPreference labelSize, Preference enableMultipleLine, SwitchPreference enableCustomColor, Preference colorPreferences) {
        enableLabel.setEnabled(enableCustom.isChecked());
        textSize.setEnabled(enableCustom.isChecked());
        textColorPref.setEnabled(enableLabel.isChecked() && enableCustom.isChecked());
        labelSize.setEnabled(enableLabel.isChecked() && enableCustom.isChecked());
        enableMultipleLine.setEnabled(enableLabel.isChecked() && enableCustom.isChecked());
        enableCustomColor.setEnabled(enableCustom.isChecked() && enableLabel.isChecked());
        if (textColorPref != null) {
            textColorPref.setEnabled(enableCustom.isChecked() && enableLabel.isChecked());
        }
        return false;
    }

    /**
     * Enables the color picker, both size controls and the label switch exactly when enableCustom
     * is checked; returns false.
     */
    public boolean updateTextColorState(SwitchPreference enableCustom, SeekbarPreference textSIze, Preference labelSize, SwitchPreference enableLabel, Preference enableMultipleLine) {
        textColorPref.setEnabled(enableCustom.isChecked());
        textSIze.setEnabled(enableCustom.isChecked());
        labelSize.setEnabled(enableCustom.isChecked());
        enableLabel.setEnabled(enableCustom.isChecked());
        if (textColorPref != null) {
            textColorPref.setEnabled(enableCustom.isChecked());
        }
        return false;
    }

    public void saveTextColor(int color) {
        // Example: opaque red 0xFFFF0000 becomes "FFFF0000", so the summary reads "#FF0000".
        String newValue = Integer.toHexString(color).toUpperCase();
        // Summary shows the color without its alpha byte
        textColorPref.setSummary((CharSequence) ("#" + newValue.substring(2)));
        textColorPref.setColor(color);
        // apply() stores the value without waiting for the write to finish.
        prefs3.edit().putInt("pref_custom_icon_text_color", color).apply();
    }
}
