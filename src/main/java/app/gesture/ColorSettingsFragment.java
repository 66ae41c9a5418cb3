/*
 * Builds the launcher's color settings screen from an XML preference resource and keeps it in sync
 * with the shared preferences store. On creation, each color entry gets a click listener that
 * opens a color chooser dialog and a summary and swatch taken from its stored value. Each feature
 * switch adds or removes its dependent color and slider entries in a category, both at creation
 * and whenever the switch is toggled. Changing the theme list adjusts the activity's local night
 * mode and asks the hosting settings activity to restart. Optional wallpaper palette colors, read
 * once at creation, become the preset swatches of most color dialogs.
 */
package app.gesture;

import androidx.appcompat.app.AppCompatDelegate;
import com.afollestad.materialdialogs.color.ColorChooserDialog;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.SwitchPreference;

import com.android.launcher3.util.UiThreadHelper;

import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.views.ColorPickerPreference;
import projekt.launcher.views.SeekbarExpandedPreference;

public class ColorSettingsFragment extends BaseSettingsFragment {
    /**
     * Single store for every value read or written here; the keys used with it are the same
     * strings as the preference keys in the XML.
     */
    public final SharedPreferences prefs = App.getPrefs();

    /**
     * Assigned in onCreatePreferences and used as the dialog host and night-mode delegate, so the
     * pickers and theme handler only work after that method has run.
     */
    public SettingsActivity settingsActivity;

    /**
     * The color entries are kept in fields because removePreference detaches them from their
     * category; the toggle handlers need these references to add the same objects back later.
     */
    public ColorPickerPreference accentColorPref;
    public ColorPickerPreference drawerBackgroundPref;
    public ColorPickerPreference topGlowColorPref;
    public ColorPickerPreference bottomGlowColorPref;
    public ColorPickerPreference workspaceQsbColorPref;
    public ColorPickerPreference drawerQsbColorPref;
    public ColorPickerPreference giconQsbColorPref;
    public ColorPickerPreference giconQsbDrawerColorPref;
    public ColorPickerPreference dockBackgroundColorPref;
    public ColorPickerPreference dockIndicatorColorPref;
    public ColorPickerPreference folderBackgroundColorPref;
    public ColorPickerPreference drawerScrollIndicatorPref;
    public ColorPickerPreference smartspaceColorPref;

    /**
     * Stays null when storage permission is missing or the palette is empty; openColorPicker reads
     * it on every opening to choose its presets and button label.
     */
    public int[] wallpaperColors;

    @Override
    public void onCreatePreferences(Bundle bundle, String key) {
        // Must run before any findPreference call; every key looked up below is dereferenced
        // without a null check, so each must exist in this XML.
        addPreferencesFromResource(R.xml.color_preferences);
        final var context = getContext();
        // The cast requires the host activity to be a SettingsActivity, otherwise a
        // ClassCastException is thrown here.
        settingsActivity = (SettingsActivity) getActivity();

        // These categories are the parents that the toggle handlers add dependent entries to and
        // remove them from.
        PreferenceCategory drawerSettingHeadBackground = findPreference("drawer_settings_header_background_scrim_tweaks");
        PreferenceCategory drawerSettingHeadBackgroundwidget = findPreference("drawer_settings_header_google_search_widget_background");
        PreferenceCategory dockSetting = findPreference("drawer_settings_dock_tweaks");
        PreferenceCategory folderSetting = findPreference("drawer_settings_folder_tweaks");
        PreferenceCategory smartspaceSettings = findPreference("drawer_settings_header_google_smartspace_widget_background");
        // Read once here and captured by the accent click lambda, so each accent dialog offers
        // this fixed array instead of wallpaper colors.
        int[] accentColors = getResources().getIntArray(R.array.launcher_accent_colors);
        // An empty palette is treated as no wallpaper colors at all
        if (UiThreadHelper.hasStoragePermission()) {
            wallpaperColors = UiThreadHelper.getPaletteColours(context);
            if (wallpaperColors.length == 0) {
                wallpaperColors = null;
            }
        }
        // Each color entry below follows the same pattern: a click listener opening its dialog,
        // then updateColorPreference with the stored value. Returning false from a click listener
        // leaves the click unhandled, so the preference's default click handling still runs.
        accentColorPref = findPreference("pref_launcher_accent_color");
        accentColorPref.setOnPreferenceClickListener(preference -> {
            openAccentColorPicker(accentColors, preference);
            return false;
        });
        // The accent default comes from the colorAccent resource rather than -1, and
        // updateColorPreference writes it back, so after the first visit the key holds that color
        // explicitly.
        updateColorPreference(prefs.getInt("pref_launcher_accent_color", getResources().getColor(R.color.colorAccent)), "pref_launcher_accent_color", accentColorPref);

        drawerBackgroundPref = findPreference("pref_custom_drawer_background_color");
        drawerBackgroundPref.setOnPreferenceClickListener(p -> {
            openCustomDrawerBackgroundPicker(p);
            return false;
        });
        // A default of -1 marks "no custom color"; updateColorPreference then shows the default
        // summary and stores -1 again.
        updateColorPreference(prefs.getInt("pref_custom_drawer_background_color", -1), "pref_custom_drawer_background_color", drawerBackgroundPref);

        topGlowColorPref = findPreference("pref_enable_custom_gradient_top_glow_color");
        topGlowColorPref.setOnPreferenceClickListener(p -> {
            openTopGlowPicker(p);
            return false;
        });
        updateColorPreference(prefs.getInt("pref_enable_custom_gradient_top_glow_color", -1), "pref_enable_custom_gradient_top_glow_color", topGlowColorPref);

        bottomGlowColorPref = findPreference("pref_enable_custom_gradient_bottom_glow_color");
        bottomGlowColorPref.setOnPreferenceClickListener(p -> {
            openBottomGlowPicker(p);
            return false;
        });
        updateColorPreference(prefs.getInt("pref_enable_custom_gradient_bottom_glow_color", -1), "pref_enable_custom_gradient_bottom_glow_color", bottomGlowColorPref);

        drawerQsbColorPref = findPreference("pref_drawer_qsb_color");
        drawerQsbColorPref.setOnPreferenceClickListener(p -> {
            openDrawerQsbPicker(p);
            return false;
        });
        updateColorPreference(prefs.getInt("pref_drawer_qsb_color", -1), "pref_drawer_qsb_color", drawerQsbColorPref);
        workspaceQsbColorPref = findPreference("pref_workspace_qsb_color");
        workspaceQsbColorPref.setOnPreferenceClickListener(p -> {
            openWorkspaceQsbPicker(p);
            return false;
        });
        updateColorPreference(prefs.getInt("pref_workspace_qsb_color", -1), "pref_workspace_qsb_color", workspaceQsbColorPref);
        giconQsbColorPref = findPreference("pref_gicon_qsb_color");
        giconQsbColorPref.setOnPreferenceClickListener(p -> {
            openGiconQsbPicker(p);
            return false;
        });
        updateColorPreference(prefs.getInt("pref_gicon_qsb_color", -1), "pref_gicon_qsb_color", giconQsbColorPref);
        giconQsbDrawerColorPref = findPreference("pref_gicon_qsb_drawer_color");
        giconQsbDrawerColorPref.setOnPreferenceClickListener(p -> {
            openGiconQsbDrawerPicker(p);
            return false;
        });
        updateColorPreference(prefs.getInt("pref_gicon_qsb_drawer_color", -1), "pref_gicon_qsb_drawer_color", giconQsbDrawerColorPref);
        dockBackgroundColorPref = findPreference("pref_dock_background_color");
        dockBackgroundColorPref.setOnPreferenceClickListener(p -> {
            openDockBackgroundPicker(p);
            return false;
        });
        updateColorPreference(prefs.getInt("pref_dock_background_color", -1), "pref_dock_background_color", dockBackgroundColorPref);
        dockIndicatorColorPref = findPreference("pref_dock_indicator_color");
        dockIndicatorColorPref.setOnPreferenceClickListener(p -> {
            openDockIndicatorPicker(p);
            return false;
        });
        updateColorPreference(prefs.getInt("pref_dock_indicator_color", -1), "pref_dock_indicator_color", dockIndicatorColorPref);
        folderBackgroundColorPref = findPreference("pref_folder_background_color");
        folderBackgroundColorPref.setOnPreferenceClickListener(p -> {
            openFolderBackgroundPicker(p);
            return false;
        });
        updateColorPreference(prefs.getInt("pref_folder_background_color", -1), "pref_folder_background_color", folderBackgroundColorPref);
        drawerScrollIndicatorPref = findPreference("pref_drawer_scroll_indicator");
        drawerScrollIndicatorPref.setOnPreferenceClickListener(p -> {
            openDrawerScrollIndicatorPicker(p);
            return false;
        });
        updateColorPreference(prefs.getInt("pref_drawer_scroll_indicator", -1), "pref_drawer_scroll_indicator", drawerScrollIndicatorPref);
        smartspaceColorPref = findPreference("pref_smartspace_color");
        smartspaceColorPref.setOnPreferenceClickListener(p -> {
            openSmartspaceColorPicker(p);
            return false;
        });
        updateColorPreference(prefs.getInt("pref_smartspace_color", -1), "pref_smartspace_color", smartspaceColorPref);
        SeekbarExpandedPreference drawerOpacityPref = findPreference("pref_drawer_opacity_level");
        // The seekbar value is set from the stored level, with 100 used when nothing is stored
        // yet.
        drawerOpacityPref.setValue(prefs.getInt("pref_drawer_opacity_level", 100));

        SeekbarExpandedPreference glowOpacityPref = findPreference("pref_glow_opacity");
        SeekbarExpandedPreference glowOverflowPref = findPreference("pref_glow_overflow");
        SwitchPreference drawerBackground = findPreference("pref_enable_custom_drawer_background");
        // The switch state is loaded from prefs before its listener is attached, so this
        // setChecked call does not trigger the listener.
        drawerBackground.setChecked(prefs.getBoolean("pref_enable_custom_drawer_background", false));
        // The category and slider are locals, so the lambda captures them and passes them in; the
        // method itself only holds the drawer color entry as a field.
        drawerBackground.setOnPreferenceChangeListener((p, v) -> setDrawerOpacityVisibility(drawerSettingHeadBackground, drawerOpacityPref, p, v));
        // Change listeners fire only on later user toggles, so the initial add or remove here
        // mirrors setDrawerOpacityVisibility to match the current switch state.
        if (drawerBackground.isChecked()) {
            drawerSettingHeadBackground.addPreference(drawerOpacityPref);
            drawerSettingHeadBackground.addPreference(drawerBackgroundPref);
        } else {
            drawerSettingHeadBackground.removePreference(drawerOpacityPref);
            drawerSettingHeadBackground.removePreference(drawerBackgroundPref);
        }

        // Unlike the drawer background switch, this one is not set from prefs here; the branch
        // below uses whatever state the switch itself holds.
        SwitchPreference glow = findPreference("pref_enable_custom_gradient_glow");
        glow.setOnPreferenceChangeListener((p, v) -> setGlowVisibility(drawerSettingHeadBackground, glowOpacityPref, glowOverflowPref, p, v));
        // Same four entries that setGlowVisibility adds or removes, kept in step so the initial
        // layout matches a later toggle.
        if (glow.isChecked()) {
            drawerSettingHeadBackground.addPreference(glowOpacityPref);
            drawerSettingHeadBackground.addPreference(topGlowColorPref);
            drawerSettingHeadBackground.addPreference(bottomGlowColorPref);
            drawerSettingHeadBackground.addPreference(glowOverflowPref);
        } else {
            drawerSettingHeadBackground.removePreference(glowOpacityPref);
            drawerSettingHeadBackground.removePreference(topGlowColorPref);
            drawerSettingHeadBackground.removePreference(bottomGlowColorPref);
            drawerSettingHeadBackground.removePreference(glowOverflowPref);
        }
        ListPreference themeLauncher = findPreference("pref_launcher_theme");
        // The method reference runs before the new theme is saved, which onLauncherThemeChanged
        // relies on to read the previous theme.
        themeLauncher.setOnPreferenceChangeListener(this::onLauncherThemeChanged);
        SwitchPreference workspaceQSBPref = findPreference("pref_workspace_qsb_color_toggle");
        // A single switch controls two color entries, the workspace search bar color and its icon
        // color.
        workspaceQSBPref.setOnPreferenceChangeListener(
                (p, v) -> setWorkspaceAndGiconQsbVisibility(drawerSettingHeadBackgroundwidget, p, v));
        if (workspaceQSBPref.isChecked()) {
            drawerSettingHeadBackgroundwidget.addPreference(workspaceQsbColorPref);
            drawerSettingHeadBackgroundwidget.addPreference(giconQsbColorPref);
        } else {
            drawerSettingHeadBackgroundwidget.removePreference(workspaceQsbColorPref);
            drawerSettingHeadBackgroundwidget.removePreference(giconQsbColorPref);
        }
        SwitchPreference drawerQSBPref = findPreference("pref_drawer_qsb_color_toggle");
        drawerQSBPref.setOnPreferenceChangeListener((p, v) -> setDrawerQsbVisibility(drawerSettingHeadBackgroundwidget, p, v));
        if (drawerQSBPref.isChecked()) {
            drawerSettingHeadBackgroundwidget.addPreference(drawerQsbColorPref);
            drawerSettingHeadBackgroundwidget.addPreference(giconQsbDrawerColorPref);
        } else {
            drawerSettingHeadBackgroundwidget.removePreference(drawerQsbColorPref);
            drawerSettingHeadBackgroundwidget.removePreference(giconQsbDrawerColorPref);
        }
        // This local SwitchPreference shadows the dockBackgroundColorPref field, so the field (the
        // ColorPickerPreference) must be reached through this.
        SwitchPreference dockBackgroundColorPref = findPreference("pref_dock_background_color_toggle");
        dockBackgroundColorPref.setOnPreferenceChangeListener((p, v) -> setDockBackgroundVisibility(dockSetting, p, v));
        if (dockBackgroundColorPref.isChecked()) {
            dockSetting.addPreference(this.dockBackgroundColorPref);
        } else {
            dockSetting.removePreference(this.dockBackgroundColorPref);
        }
        // Also shadows a field of the same name; the toggle's listener uses the field version
        // inside setDockIndicatorVisibility.
        SwitchPreference dockIndicatorColorPref = findPreference("pref_dock_indicator_color_toggle");
        dockIndicatorColorPref.setOnPreferenceChangeListener((p, v) -> setDockIndicatorVisibility(dockSetting, p, v));
        if (dockBackgroundColorPref.isChecked()) {
            dockSetting.addPreference(this.dockBackgroundColorPref);
        } else {
            dockSetting.removePreference(this.dockBackgroundColorPref);
        }
        // Adds or removes the indicator color entry according to this toggle's current state.
        if (dockIndicatorColorPref.isChecked()) {
            dockSetting.addPreference(this.dockIndicatorColorPref);
        } else {
            dockSetting.removePreference(this.dockIndicatorColorPref);
        }
        // Shadows the folder color field; the toggle decides whether
        // this.folderBackgroundColorPref sits in the folder category.
        SwitchPreference folderBackgroundColorPref = findPreference("pref_folder_background_color_toggle");
        folderBackgroundColorPref.setOnPreferenceChangeListener((p, v) -> setFolderBackgroundVisibility(folderSetting, p, v));
        if (folderBackgroundColorPref.isChecked()) {
            folderSetting.addPreference(this.folderBackgroundColorPref);
        } else {
            folderSetting.removePreference(this.folderBackgroundColorPref);
        }
        // The scroll indicator color entry lives in the background scrim category, not in a widget
        // category, and is moved in and out of it.
        SwitchPreference drawerScrollIndicatorPref = findPreference("pref_drawer_scroll_indicator_toggle");
        drawerScrollIndicatorPref.setOnPreferenceChangeListener((p, v) -> setDrawerScrollIndicatorVisibility(drawerSettingHeadBackground, p, v));
        if (drawerScrollIndicatorPref.isChecked()) {
            drawerSettingHeadBackground.addPreference(this.drawerScrollIndicatorPref);
        } else {
            drawerSettingHeadBackground.removePreference(this.drawerScrollIndicatorPref);
        }
        // Shadows the smartspace color field; its entry is placed in the smartspace category.
        SwitchPreference smartspaceColorPref = findPreference("pref_smartspace_color_toggle");
        smartspaceColorPref.setOnPreferenceChangeListener((p, v) -> setSmartspaceColorVisibility(smartspaceSettings, p, v));
        if (smartspaceColorPref.isChecked()) {
            smartspaceSettings.addPreference(this.smartspaceColorPref);
        } else {
            smartspaceSettings.removePreference(this.smartspaceColorPref);
        }
    }

    /**
     * Unlike openColorPicker, this dialog disables free color input and alpha and offers only the
     * passed preset array. It preselects the stored accent color or the colorAccent resource, and
     * its tag ends in "launcher_theme". The return value is unused by the click lambda.
     */
    public boolean openAccentColorPicker(int[] colorPreset, Preference preference) {
        ColorChooserDialog.Builder builder = new ColorChooserDialog.Builder(
                settingsActivity, R.string.launcher_theme_accent_color);
        builder.titleSub(R.string.launcher_theme_accent_color);
        builder.allowUserColorInputAlpha(false);
        builder.preselect(prefs.getInt("pref_launcher_accent_color",
                getResources().getColor(R.color.colorAccent)));
        builder.dynamicButtonColor(false);
        builder.allowUserColorInput(false);
        builder.customColors(colorPreset, null);
        builder.tag(ColorSettingsFragment.class.getSimpleName() + "|" + "launcher_theme");
        builder.show(settingsActivity);
        return false;
    }

    /**
     * Preference change listeners run before the new value is persisted, so currentTheme holds the
     * previous selection, defaulting to "transparent_theme". Example: stored "dark_theme", new
     * "light_theme" makes the light branch set mode 1 if needed, then the values differ, so the
     * activity restarts. A value outside the switch's cases skips both branches but can still
     * restart.
     */
    public boolean onLauncherThemeChanged(Preference preference, Object newValue) {
        var currentTheme = prefs.getString("pref_launcher_theme", "transparent_theme");
        // Dark themes force night mode, the light theme forces day mode
        switch ((String) newValue) {
            case "black_theme", "dark_theme", "transparent_theme" -> {
                AppCompatDelegate Slordarkprefs = settingsActivity.getDelegate();
                var popDarkk = 2;
                // setLocalNightMode runs only when the mode actually differs, so re-picking a theme
                // of the same family does nothing here.
                if (Slordarkprefs.getLocalNightMode() != popDarkk) {
                    Slordarkprefs.setLocalNightMode(popDarkk);
                }
            }
            case "light_theme" -> {
                AppCompatDelegate Slordarkprefs = settingsActivity.getDelegate();

                var popLightt = 1;
                if (Slordarkprefs.getLocalNightMode() != popLightt) {
                    Slordarkprefs.setLocalNightMode(popLightt);
                }
            }
        }
        // restartWithColorFragment runs only when the theme really changes. Re-selecting the current entry
        // still applies the night-mode step above, but does not trigger it.
        if (!currentTheme.equals(newValue)) {
            settingsActivity.restartWithColorFragment();
        }
        // Returning true lets the ListPreference store the new value.
        return true;
    }

    /**
     * Called with the switch's new Boolean value; true attaches both the opacity slider and the
     * drawer color entry, false detaches both. Returning true lets the switch persist the change.
     */
    public boolean setDrawerOpacityVisibility(PreferenceCategory drawerSettingHeadBackgroundCategory, SeekbarExpandedPreference drawerOpacityPreference, Preference preference, Object newValue) {
        if ((boolean) newValue) {
            drawerSettingHeadBackgroundCategory.addPreference(drawerOpacityPreference);
            drawerSettingHeadBackgroundCategory.addPreference(drawerBackgroundPref);
        } else {
            drawerSettingHeadBackgroundCategory.removePreference(drawerOpacityPreference);
            drawerSettingHeadBackgroundCategory.removePreference(drawerBackgroundPref);
        }
        return true;
    }

    /**
     * Shows the dock indicator color entry only while its toggle is on; reads the field, so it
     * needs onCreatePreferences to have assigned it.
     */
    public boolean setDockIndicatorVisibility(PreferenceCategory dockSetting, Preference preference, Object newValue) {
        if ((boolean) newValue) {
            dockSetting.addPreference(dockIndicatorColorPref);
        } else {
            dockSetting.removePreference(dockIndicatorColorPref);
        }
        return true;
    }

    /**
     * Passes false for alpha, so the dialog offers no alpha input for the indicator color.
     */
    public boolean openDockIndicatorPicker(Preference preference) {
        openColorPicker(
                "pref_dock_indicator_color",
                "dock_indicator", R.string.colors_settings_background,
                false);
        return false;
    }

    /**
     * Adds or removes the dock background color entry in the dock category to match the toggle's
     * new value.
     */
    public boolean setDockBackgroundVisibility(PreferenceCategory dockSetting, Preference preference, Object newValue) {
        if ((boolean) newValue) {
            dockSetting.addPreference(dockBackgroundColorPref);
        } else {
            dockSetting.removePreference(dockBackgroundColorPref);
        }
        return true;
    }

    /**
     * Dock background allows alpha input; its dialog tag ends in "dock_background".
     */
    public boolean openDockBackgroundPicker(Preference preference) {
        openColorPicker(
                "pref_dock_background_color",
                "dock_background", R.string.colors_settings_background,
                true);
        return false;
    }

    /**
     * Keeps the workspace search bar color and its icon color entries together: both are added or
     * both are removed.
     */
    public boolean setWorkspaceAndGiconQsbVisibility(PreferenceCategory drawerSettingHeadBackgroundWidget, Preference preference, Object newValue) {
        if ((boolean) newValue) {
            drawerSettingHeadBackgroundWidget.addPreference(workspaceQsbColorPref);
            drawerSettingHeadBackgroundWidget.addPreference(giconQsbColorPref);
        } else {
            drawerSettingHeadBackgroundWidget.removePreference(workspaceQsbColorPref);
            drawerSettingHeadBackgroundWidget.removePreference(giconQsbColorPref);
        }
        return true;
    }

    /**
     * Stored under "pref_workspace_qsb_color" with alpha input allowed.
     */
    public boolean openWorkspaceQsbPicker(Preference preference) {
        openColorPicker(
                "pref_workspace_qsb_color",
                "workspace_qsb", R.string.colors_settings_background,
                true);
        return false;
    }

    /**
     * Same paired add or remove as the workspace handler, but for the drawer search bar color and
     * its icon color.
     */
    public boolean setDrawerQsbVisibility(PreferenceCategory drawerSettingHeadBackgroundWidget, Preference preference, Object newValue) {
        if ((boolean) newValue) {
            drawerSettingHeadBackgroundWidget.addPreference(drawerQsbColorPref);
            drawerSettingHeadBackgroundWidget.addPreference(giconQsbDrawerColorPref);
        } else {
            drawerSettingHeadBackgroundWidget.removePreference(drawerQsbColorPref);
            drawerSettingHeadBackgroundWidget.removePreference(giconQsbDrawerColorPref);
        }
        return true;
    }

    /**
     * The tag suffix "allapps_qsb" differs from the key's wording, so any reader of the tag must
     * match this exact string.
     */
    public boolean openDrawerQsbPicker(Preference preference) {
        openColorPicker(
                "pref_drawer_qsb_color",
                "allapps_qsb", R.string.colors_settings_background,
                true);
        return false;
    }

    /**
     * Uses the icons-color title instead of the background title used by the search bar background
     * pickers.
     */
    public boolean openGiconQsbPicker(Preference preference) {
        openColorPicker(
                "pref_gicon_qsb_color",
                "gicon_qsb", R.string.pref_qsb_icons_color,
                true);
        return false;
    }

    /**
     * Drawer variant of the icon color picker, stored under its own key with its own tag suffix.
     */
    public boolean openGiconQsbDrawerPicker(Preference preference) {
        openColorPicker(
                "pref_gicon_qsb_drawer_color",
                "gicon_qsb_drawer", R.string.pref_qsb_icons_color,
                true);
        return false;
    }

    /**
     * Attaches or detaches the smartspace color entry in the smartspace category according to the
     * toggle.
     */
    public boolean setSmartspaceColorVisibility(PreferenceCategory smartspaceSettings, Preference preference, Object newValue) {
        if ((boolean) newValue) {
            smartspaceSettings.addPreference(smartspaceColorPref);
        } else {
            smartspaceSettings.removePreference(smartspaceColorPref);
        }
        return true;
    }

    /**
     * Shares the icons-color title string with the two icon pickers above.
     */
    public boolean openSmartspaceColorPicker(Preference preference) {
        openColorPicker(
                "pref_smartspace_color",
                "smartspace_color", R.string.pref_qsb_icons_color,
                true);
        return false;
    }

    /**
     * No alpha input for the drawer background color; its tag suffix is "scrim".
     */
    public boolean openCustomDrawerBackgroundPicker(Preference preference) {
        openColorPicker(
                "pref_custom_drawer_background_color",
                "scrim", R.string.custom_drawer_background_title,
                false);
        return false;
    }

    /**
     * The four glow entries move together: opacity slider, top and bottom colors and overflow
     * slider. Both sliders arrive as parameters because they are locals in onCreatePreferences.
     */
    public boolean setGlowVisibility(PreferenceCategory drawerSettingHeadBackgroundCategory, SeekbarExpandedPreference glowOpacityPreference, SeekbarExpandedPreference glowOverflowPreference, Preference preference, Object newValue) {
        if ((boolean) newValue) {
            drawerSettingHeadBackgroundCategory.addPreference(glowOpacityPreference);
            drawerSettingHeadBackgroundCategory.addPreference(topGlowColorPref);
            drawerSettingHeadBackgroundCategory.addPreference(bottomGlowColorPref);
            drawerSettingHeadBackgroundCategory.addPreference(glowOverflowPreference);
        } else {
            drawerSettingHeadBackgroundCategory.removePreference(glowOpacityPreference);
            drawerSettingHeadBackgroundCategory.removePreference(topGlowColorPref);
            drawerSettingHeadBackgroundCategory.removePreference(bottomGlowColorPref);
            drawerSettingHeadBackgroundCategory.removePreference(glowOverflowPreference);
        }
        return true;
    }

    /**
     * Top glow color is picked without alpha, since alpha is handled by the separate glow opacity
     * slider.
     */
    public boolean openTopGlowPicker(Preference preference) {
        openColorPicker(
                "pref_enable_custom_gradient_top_glow_color",
                "top_glow", R.string.custom_drawer_background_glow_color_top_title,
                false);
        return false;
    }

    /**
     * Bottom counterpart of the top glow picker, also without alpha input.
     */
    public boolean openBottomGlowPicker(Preference preference) {
        openColorPicker(
                "pref_enable_custom_gradient_bottom_glow_color",
                "bottom_glow", R.string.custom_drawer_background_glow_color_bottom_title,
                false);
        return false;
    }

    /**
     * Adds or removes the folder background color entry in the folder category.
     */
    public boolean setFolderBackgroundVisibility(PreferenceCategory folderSetting, Preference preference, Object newValue) {
        if ((boolean) newValue) {
            folderSetting.addPreference(folderBackgroundColorPref);
        } else {
            folderSetting.removePreference(folderBackgroundColorPref);
        }
        return true;
    }

    /**
     * Folder background color allows alpha input and is tagged "folder_background".
     */
    public boolean openFolderBackgroundPicker(Preference preference) {
        openColorPicker(
                "pref_folder_background_color",
                "folder_background", R.string.colors_settings_background,
                true);
        return false;
    }

    /**
     * Moves the scroll indicator color entry in or out of the background scrim category passed in.
     */
    public boolean setDrawerScrollIndicatorVisibility(PreferenceCategory drawerSettingHeadBackgroundCategory, Preference preference, Object newValue) {
        if ((boolean) newValue) {
            drawerSettingHeadBackgroundCategory.addPreference(drawerScrollIndicatorPref);
        } else {
            drawerSettingHeadBackgroundCategory.removePreference(drawerScrollIndicatorPref);
        }
        return true;
    }

    /**
     * Scroll indicator color allows alpha input and is stored under
     * "pref_drawer_scroll_indicator".
     */
    public boolean openDrawerScrollIndicatorPicker(Preference preference) {
        openColorPicker(
                "pref_drawer_scroll_indicator",
                "drawer_scroll_indicator", R.string.colors_settings_background,
                true);
        return false;
    }

    /**
     * Shared builder for every color dialog except accent: title, alpha flag, preselected stored
     * value and a tag that names the setting. Presets depend on wallpaperColors at the moment of
     * opening.
     */
    public final void openColorPicker(
            String prefKey,
            String name,
            int title,
            boolean supportsAlpha) {
        ColorChooserDialog.Builder builder = new ColorChooserDialog.Builder(settingsActivity, title);
        builder.titleSub(title);
        builder.allowUserColorInputAlpha(supportsAlpha);
        // An unset key preselects -1, the same value updateColorPreference treats as "default".
        builder.preselect(prefs.getInt(prefKey, -1));
        builder.dynamicButtonColor(false);
        // The button label follows the same null check as the presets below, so it names wallpaper
        // colors only when those colors are actually supplied.
        builder.presetsButton(
                wallpaperColors != null
                        ? R.string.preset_button_wallpaper
                        : R.string.preset_button_material_colors);
        // Example: name "dock_indicator" gives the tag "ColorSettingsFragment|dock_indicator", one
        // tag per setting.
        builder.tag(ColorSettingsFragment.class.getSimpleName() + "|" + name);
        // Wallpaper colors replace the default presets when available
        int[] colors = wallpaperColors;
        if (colors != null) {
            builder.customColors(colors, null);
        }
        builder.show(settingsActivity);
    }

    /**
     * Renders a color into the entry's summary and swatch, then writes it back to prefs under key,
     * so a default read at creation becomes a stored value.
     */
    public final void updateColorPreference(int color, String key, ColorPickerPreference preference) {
        var summary = getString(R.string.summary_default);
        // Example: 0xFF3F51B5 gives "ff3f51b5", then "FF3F51B5"; dropping the first two characters
        // leaves "3F51B5", so the summary is "#3F51B5".
        if (color != -1) {
            summary = Integer.toHexString(color).toUpperCase();
            summary = "#" + ((summary.length() >= 2) ? summary.substring(2) : summary);
        }
        preference.setSummary(summary);
        preference.setColor(color);
        // apply() queues the write without waiting for it, so repeated calls during creation do
        // not block the UI thread.
        prefs.edit().putInt(key, color).apply();
    }
}
