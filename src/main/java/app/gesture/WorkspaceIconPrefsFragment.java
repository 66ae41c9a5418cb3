/*
 * Builds the workspace icon settings screen and keeps its controls' enabled states in step with
 * two switches: doColor gates every other control, and doSizeChanges further gates the
 * text-related ones. A third toggle adds the text color entry to its category or removes it.
 * saveTextColor shows the chosen color as a hex summary and writes it back to shared preferences.
 * onCreate tags the state bundle before the superclass runs, and onCreatePreferences wires the
 * listeners, sets the initial states, registers for preference changes and marks the listed keys
 * as pro.
 */
package app.gesture;

import com.afollestad.materialdialogs.color.ColorChooserDialog;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.SwitchPreference;

import com.android.launcher3.LauncherAppState;
import com.android.launcher3.Utilities;

import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.views.ColorPickerPreference;
import projekt.launcher.views.SeekbarPreference;

public class WorkspaceIconPrefsFragment extends IconPreviewFragment {
  public ColorPickerPreference textColorPreference;

  /**
   * Keys passed to setPreferencePro at the end of onCreatePreferences; a key with no matching
   * preference is skipped.
   */
  public static final String[] workspaceIconPrefKeys = {
    "pref_enable_workspace_icon_text",
    "pref_custom_workspace_icon_text_size",
    "pref_custom_workspace_icon_text_color",
    "pref_custom_workspace_icon_text_color_toggle",
    "pref_enable_icon_text_shadow",
    "pref_enable_icon_multiple_lines_workspace",
    "pref_enable_icon_multiple_lines_folder",
  };

  public final SharedPreferences prefs = App.getPrefs();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // A fresh bundle is made when there is no saved state, so the superclass always receives the
    // extending class name.
    if (savedInstanceState == null) {
      savedInstanceState = new Bundle();
    }
    savedInstanceState.putString(
        "bundle_extending_class", WorkspaceIconPrefsFragment.class.getSimpleName());
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    // Load preferences
    addPreferencesFromResource(R.xml.workspace_iconography_fragment);

    // Text color
    (textColorPreference =
            (ColorPickerPreference) findPreference("pref_custom_workspace_icon_text_color"))
        .setOnPreferenceClickListener(this::onTextColorClicked);
    // Reads the stored color, defaulting to -1, and runs it through saveTextColor, which sets the
    // summary and swatch and also writes the value back.
    saveTextColor(prefs.getInt("pref_custom_workspace_icon_text_color", -1));
    final PreferenceCategory preCat =
        (PreferenceCategory) findPreference("workspace_icon");
    SwitchPreference customPreference =
      (SwitchPreference) findPreference("pref_custom_workspace_icon_text_color_toggle");
        customPreference.setOnPreferenceChangeListener(
            (preference, newValue) -> onIconTextToggled(preCat, preference, newValue));
        // Category membership is set here to match the stored toggle, and onIconTextToggled keeps
        // it matching when the switch changes.
        boolean enabled = prefs.getBoolean("pref_custom_workspace_icon_text_color_toggle", false);
        if (enabled) {
          preCat.addPreference(textColorPreference);
        } else {
          preCat.removePreference(textColorPreference);
        }

    // Icon size
    SeekbarPreference iconSize =
        ((SeekbarPreference) findPreference("pref_custom_workspace_icon_size"));
    iconSize.setValue(prefs.getInt("pref_custom_workspace_icon_size", 100));

    SwitchPreference iconTextShadow =
        (SwitchPreference) findPreference("pref_enable_icon_text_shadow");

    // Text size, defaulting to the current icon size in pixels
    int minTextSize = LauncherAppState.INSTANCE.mLauncher.getDeviceProfile().iconSizePx;
    SeekbarPreference textSize =
        ((SeekbarPreference) findPreference("pref_custom_workspace_icon_text_size"));
    textSize.setValue(prefs.getInt("pref_custom_workspace_icon_text_size", minTextSize));

    // Multiple Line Icon Titles
    Preference workspaceMultipleLines =
        findPreference("pref_enable_icon_multiple_lines_workspace");

    SwitchPreference doSizeChanges =
        (SwitchPreference) findPreference("pref_enable_workspace_icon_text");

    doSizeChanges.setOnPreferenceChangeListener(
        new IconSizeStatesListener(
            this, doSizeChanges, textSize, iconTextShadow, workspaceMultipleLines, customPreference));

    SwitchPreference doColor =
        (SwitchPreference) findPreference("pref_enable_custom_workspace_icon_text_color");

    doColor.setOnPreferenceChangeListener(
        new DependentStatesListener(
            this,
            doSizeChanges,
            doColor,
            iconSize,
            textSize,
            iconTextShadow,
            workspaceMultipleLines,
            customPreference));

    // listeners bound. Now set up the initial enabled states
    doSizeChanges.setEnabled(doColor.isChecked());
    // With doColor off, every control here except doColor is disabled; with doColor on and
    // doSizeChanges off, only doSizeChanges and iconSize are enabled.
    iconSize.setEnabled(doColor.isChecked());
    iconTextShadow.setEnabled(doSizeChanges.isChecked() && doColor.isChecked());
    textColorPreference.setEnabled(doSizeChanges.isChecked() && doColor.isChecked());
    textSize.setEnabled(doSizeChanges.isChecked() && doColor.isChecked());
    workspaceMultipleLines.setEnabled(doSizeChanges.isChecked() && doColor.isChecked());
    customPreference.setEnabled(doColor.isChecked() && doSizeChanges.isChecked());
    if (textColorPreference != null) {
      textColorPreference.setEnabled(doColor.isChecked() && doSizeChanges.isChecked());
    }

    // Registers this fragment for change callbacks from the same preferences store read above.
    prefs.registerOnSharedPreferenceChangeListener(this);

    for (String key : workspaceIconPrefKeys) {
      Preference pref = findPreference(key);
      if (pref != null) {
        Utilities.isProApp();
        Utilities.setPreferencePro(getActivity(), pref, true);
      }
    }
  }

  /**
   * Opens a color chooser preselected with the stored color, with alpha input off, and returns
   * false. The tag uses IconPreviewFragment's simple name plus a fixed suffix, not this class's
   * name.
   */
  public boolean onTextColorClicked(final Preference pref1) {
    ColorChooserDialog.Builder picker =
        new ColorChooserDialog.Builder(getContext(), R.string.iconography_drawer_text_color_picker);
    picker.titleSub(R.string.iconography_drawer_text_color_picker);
    picker.allowUserColorInputAlpha(false);
    picker.preselect(prefs.getInt("pref_custom_workspace_icon_text_color", -1));
    picker.dynamicButtonColor(false);
    picker.tag(IconPreviewFragment.class.getSimpleName() + "|workspace_icon_text_color");
    picker.show(getActivity());
    return false;
  }

  /**
   * Recomputes the same enabled states as the initial block in onCreatePreferences from the
   * current switch values: doColor gates all of them, and doSizeChanges further gates the text
   * controls. Always returns false.
   */
  public boolean applyDependentStates(
      SwitchPreference doSizeChanges,
      SwitchPreference doColor,
      SeekbarPreference iconSize,
      SeekbarPreference textSize,
      SwitchPreference iconTextShadow,
      Preference workspaceMultipleLines,
      SwitchPreference customPreference,
      Preference preference) {
    doSizeChanges.setEnabled(doColor.isChecked());
    iconSize.setEnabled(doColor.isChecked());
    textColorPreference.setEnabled(doSizeChanges.isChecked() && doColor.isChecked());
    textSize.setEnabled(doSizeChanges.isChecked() && doColor.isChecked());
    iconTextShadow.setEnabled(doSizeChanges.isChecked() && doColor.isChecked());
    workspaceMultipleLines.setEnabled(doSizeChanges.isChecked() && doColor.isChecked());
    customPreference.setEnabled(doColor.isChecked() && doSizeChanges.isChecked());
    if (textColorPreference != null) {
        textColorPreference.setEnabled(doSizeChanges.isChecked() && doColor.isChecked());
    }
    return false;
  }
  /**
   * Sets each text-related control enabled exactly when doSizeChanges is checked, without looking
   * at doColor; iconSize and doSizeChanges itself are left as they are. Returns false.
   */
  public boolean applyIconSizeStates(
      SwitchPreference doSizeChanges,
      SeekbarPreference textSize,
      SwitchPreference iconTextShadow,
      Preference workspaceMultipleLines, SwitchPreference customPreference, Preference bar) {
    textColorPreference.setEnabled(doSizeChanges.isChecked());
    textSize.setEnabled(doSizeChanges.isChecked());
    iconTextShadow.setEnabled(doSizeChanges.isChecked());
    workspaceMultipleLines.setEnabled(doSizeChanges.isChecked());
    customPreference.setEnabled(doSizeChanges.isChecked());
    if (textColorPreference != null) {
      textColorPreference.setEnabled(doSizeChanges.isChecked());
    }
    return false;
  }

  /**
   * Handles the toggle switch's change: true adds the text color entry back to the category and
   * enables it, and false removes it. Returning true lets the switch store the new value.
   */
  public boolean onIconTextToggled(
    PreferenceCategory preCat, Preference pref2, Object newValue) {
    Boolean enabled = (Boolean) newValue;
    if (enabled) {
      preCat.addPreference(textColorPreference);
      textColorPreference.setEnabled(true);
    } else {
      preCat.removePreference(textColorPreference);
      }
    return true;
  }

  /**
   * Formats the ARGB int as uppercase hex and drops the first two digits for the summary, so -1
   * gives FFFFFFFF and the summary #FFFFFF. The color is then set on the picker preference and
   * saved asynchronously with apply.
   */
  public void saveTextColor(int lineColor) {
    String lineColorString = Integer.toHexString(lineColor).toUpperCase();
    textColorPreference.setSummary(
        "#" + lineColorString.substring(2, lineColorString.length()));
    textColorPreference.setColor(lineColor);
    prefs
        .edit()
        .putInt("pref_custom_workspace_icon_text_color", lineColor)
        .apply();
  }
}
