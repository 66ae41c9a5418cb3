/*
 * Builds the iconography settings screen from an XML preference resource and wires each entry to a
 * handler. The icon pack and icon shape entries open list dialogs, and the chosen item is saved to
 * shared preferences and shown as the entry's summary. The workspace, dock, app drawer and folder
 * entries swap a sub-screen into the shared container. Notification dot options are either tracked
 * by an observer that is registered during creation and unregistered in onDestroy, or removed when
 * the badging resource is off. The back-shape switch, the color mode list and the color entry show
 * or hide one another through change listeners.
 */
package app.gesture;

import common.FolderIconFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AlertDialog;
import com.afollestad.materialdialogs.color.ColorChooserDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.SwitchPreference;

import com.android.launcher3.LauncherAppState;
import com.android.launcher3.Utilities;
import com.android.launcher3.util.UiThreadHelper;

import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.views.ButtonPreference;
import projekt.launcher.views.ColorPickerPreference;
import projekt.launcher.views.SeekbarPreference;

public class IconographyFragment extends BaseSettingsFragment {

    /**
     * Content observer for the notification dot settings; it stays null when the badging resource
     * is off, so onDestroy must check it before unregistering.
     */
    public NotificationDotsObserver lockedPreferenceKeys;

    // Used in showIconPackPicker()/onIconPackSelected() to list and switch icon packs
    public BitmapDrawableUtils iconPackHost;

    /**
     * The summary is refreshed by updateIconPackSummary on every resume and after each pick.
     */
    public Preference iconPackPref;

    // Wallpaper colors offered as presets in the color picker
    public int[] presetColors;

    /**
     * Shape color entry; it is visible only while the back-shape switch is on and the color mode
     * is "static".
     */
    public ColorPickerPreference colorPref;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The preferences must be inflated first, because every findPreference call below looks up
        // keys from this resource.
        addPreferencesFromResource(R.xml.iconography_preferences);
        Context mContext = getContext();
        ContentResolver mCR = mContext.getContentResolver();
        FragmentManager mHost = requireFragmentManager();

        iconPackHost = LauncherAppState.INSTANCE.getIconsHandler();

        iconPackPref = findPreference("iconpack");
        iconPackPref.setOnPreferenceClickListener(this::showIconPackPicker);

        final ButtonPreference notificationDots =
                (ButtonPreference) findPreference("pref_icon_badging");
        // The dot style and placement entries take the enabled state that the dots button has when
        // the screen is built.
        boolean userEnabled = notificationDots.isEnabled();

        Preference notificationStyle = findPreference("pref_icon_badging_style");
        Preference notificationPosition = findPreference("pref_icon_badging_placement");
        notificationStyle.setEnabled(userEnabled);
        notificationPosition.setEnabled(userEnabled);

        SwitchPreference customBadgeSize =
                (SwitchPreference) findPreference("pref_enable_custom_notification_dot_size");
        SeekbarPreference notificationDotSize =
                (SeekbarPreference) findPreference("pref_notification_dot_size");
        // When badging is supported, an observer watches the two listed settings keys. Otherwise
        // the badge category and its divider are removed from the screen and both dot size entries
        // are hidden.
        if (getResources().getBoolean(R.bool.notification_badging_enabled)) {
            lockedPreferenceKeys = new NotificationDotsObserver(notificationDots, customBadgeSize, notificationDotSize, notificationPosition,
                    notificationStyle, mCR, mHost);
            lockedPreferenceKeys.register("notification_badging", "enabled_notification_listeners");

            customBadgeSize.setOnPreferenceChangeListener(
                    (preference, o) -> updateDotSizeEnabled(notificationDotSize, preference, o));
            customBadgeSize.setVisible(true);
            // The initial visibility of the dot size entry mirrors the switch; later changes come
            // through updateDotSizeEnabled.
            notificationDotSize.setVisible(customBadgeSize.isChecked());
        } else {
            PreferenceCategory mCategory =
                    (PreferenceCategory) findPreference("icon_badge_category");
            PreferenceCategory mDivider =
                    (PreferenceCategory) findPreference("icon_badge_category_divider");
            getPreferenceScreen().removePreference(mCategory);
            getPreferenceScreen().removePreference(mDivider);
            customBadgeSize.setVisible(false);
            notificationDotSize.setVisible(false);
        }

        // Each sub-screen opens through the same fragment manager, so every one lands in the same
        // container and back stack.
        findPreference("workspace_iconography").setOnPreferenceClickListener(
                (preference -> openWorkspaceIcons(mHost, preference)));
        findPreference("dock_iconography").setOnPreferenceClickListener(
                (preference -> openDockIcons(mHost, preference)));
        findPreference("appdrawer_iconography").setOnPreferenceClickListener(
                (preference -> openAppDrawerIcons(mHost, preference)));
        findPreference("folder_iconography").setOnPreferenceClickListener(
                (preference -> openFolderIcons(mHost, preference)));

        // Set icon shape override preference
        Preference overrideIconShape = findPreference("pref_override_icon_shape");
        String[] overrideValues = getResources().getStringArray(R.array.icon_shape_override_paths_values);
        String[] overrideNames = getResources().getStringArray(R.array.icon_shape_override_paths_names);
        // Find path
        String path = App.getPrefs().getString("pref_override_icon_shape", "");
        // Then find the path index and get the name from the path index
        final int iconShapeIndex = Utilities.indexOfArray(overrideValues, path);
        // The summary is the display name at the same index as the stored path, so the two arrays
        // must stay parallel. For example, a path at index 2 of the values array shows the name at
        // index 2 of the names array.
        overrideIconShape.setSummary(overrideNames[iconShapeIndex]);
        // Override shape
        overrideIconShape.setOnPreferenceClickListener(
                preference -> showIconShapeDialog(mContext, overrideValues, overrideIconShape,
                        overrideNames, preference));

        SwitchPreference drawIconBackShape =
                (SwitchPreference) findPreference("pref_draw_icon_back_shape");

        ListPreference drawIconShapeColorMode =
                (ListPreference) findPreference("pref_draw_icon_shape_color_mode");


        // Wallpaper palette colors are read only with storage permission. Without it presetColors
        // stays null, and the picker labels its presets button for material colors.
        if (UiThreadHelper.hasStoragePermission()) {
            int[] mColors = UiThreadHelper.getPaletteColours(mContext);
            // Treat an empty palette as no presets
            presetColors = mColors.length == 0 ? null : mColors;
        }

        colorPref = findPreference("pref_draw_icon_shape_color_mode_color");
        colorPref.setOnPreferenceClickListener(this::showColorPicker);

        // The switch toggles the color mode list and the list toggles the color entry, so together
        // the two listeners keep colorPref visible only when the switch is on and the mode is
        // "static".
        drawIconBackShape.setOnPreferenceChangeListener(
                (preference, o) -> onColorModeChanged(drawIconShapeColorMode, preference, o));

        drawIconShapeColorMode.setOnPreferenceChangeListener(
                (preference, o) -> updateColorPrefEnabled(drawIconBackShape, preference, o));
        // Starting visibility comes from the stored values, matching what the listeners would
        // produce.
        drawIconShapeColorMode.setVisible(drawIconBackShape.isChecked());
        colorPref.setVisible(drawIconShapeColorMode.getValue().equals("static")
                && drawIconBackShape.isChecked());

        // Hide the shape options when the theming engine isn't supported
        if (!ThemeUtils.isSupported()) {
            PreferenceCategory preferenceCategory =
                    (PreferenceCategory) findPreference("icon_style_category");

            preferenceCategory.removePreference(overrideIconShape);
            preferenceCategory.removePreference(drawIconBackShape);
        }

        // Load the saved initial value
        saveIconColor(App.getPrefs().getInt("pref_draw_icon_shape_color_mode_color", Color.WHITE));
    }

    @Override
    public void onDestroy() {
        // Unregisters the observer from the resolver it was built with, then clears the field so a
        // later call does nothing.
        if (lockedPreferenceKeys != null) {
            lockedPreferenceKeys.mResolver.unregisterContentObserver(lockedPreferenceKeys);
            lockedPreferenceKeys = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the icon pack summary in step with the current pack each time the screen returns
        // to the foreground.
        updateIconPackSummary();
    }

    /**
     * Opens a color chooser preselected with the stored shape color (white if none), with alpha
     * and free color input turned off. The tag joins this class's simple name and the preference
     * key with a "|". Returning false leaves the click to the preference's default handling.
     */
    public boolean showColorPicker(Preference preference) {
        ColorChooserDialog.Builder builder =
                new ColorChooserDialog.Builder(getContext(),
                        R.string.icon_shape_color_mode_color_title);

        builder.titleSub(R.string.custom_drawer_background_title);
        builder.allowUserColorInputAlpha(false);
        builder.preselect(App.getPrefs().getInt("pref_draw_icon_shape_color_mode_color", Color.WHITE));
        builder.allowUserColorInput(false);
        builder.customColors(presetColors, null);
        builder.presetsButton(
                presetColors != null
                ? R.string.preset_button_wallpaper
                : R.string.preset_button_material_colors);
        builder.tag(IconographyFragment.class.getSimpleName()
                + "|pref_draw_icon_shape_color_mode_color");
        builder.show(getChildFragmentManager());

        return false;
    }

    /**
     * Runs when row w of the shape dialog is tapped: it stores values[w] as the override path and
     * shows options[w] as the summary. The adapter rows, values and options must share one order
     * for this index to line up.
     */
    public static void onIconShapeSelected(String[] values,
                                           Preference preference, String[] options, DialogInterface d,
                                           int w) {

        final String path = values[w];
        App.getPrefs().edit().putString("pref_override_icon_shape", path).apply();
        preference.setSummary(options[w]);
    }

    /**
     * Shows a list dialog backed by IconShapeAdapter that routes each pick to onIconShapeSelected;
     * returning true marks the click as handled.
     */
    public static boolean showIconShapeDialog(Context mContext, String[] values, Preference preference, String []options, Preference pref) {
        IconShapeAdapter adapter = new IconShapeAdapter(mContext);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setAdapter(adapter, (d, w) -> onIconShapeSelected(values, preference, options, d, w));
        builder.show();
        return true;
    }

    /**
     * Replaces the settings container with the workspace icon screen, using fade animations in
     * both directions. It adds the step to the back stack under the fragment's class name so that
     * Back returns here. The commit is scheduled by the fragment manager rather than run at once.
     */
    public static boolean openWorkspaceIcons(FragmentManager mHost, Preference preference) {
        String fragmentName = WorkspaceIconPrefsFragment.class.getName();

        // Prepare a new fragment transaction
        FragmentTransaction transaction = mHost.beginTransaction();
        transaction.setCustomAnimations(R.animator.fade_in, R.animator.fade_out,
                R.animator.fade_in, R.animator.fade_out);
        transaction.replace(R.id.container,
                new WorkspaceIconPrefsFragment(), fragmentName);
        transaction.addToBackStack(fragmentName);
        transaction.commit();
        return false;
    }

    /**
     * Same transaction as openWorkspaceIcons, but it opens the dock screen.
     */
    public static boolean openDockIcons(FragmentManager mHost, Preference preference) {
        String fragmentName = DockFragment.class.getName();

        // Prepare a new fragment transaction
        FragmentTransaction transaction = mHost.beginTransaction();
        transaction.setCustomAnimations(R.animator.fade_in, R.animator.fade_out,
                R.animator.fade_in, R.animator.fade_out);
        transaction.replace(R.id.container,
                new DockFragment(), fragmentName);
        transaction.addToBackStack(fragmentName);
        transaction.commit();
        return false;
    }

    /**
     * Same transaction as openWorkspaceIcons, but it opens the app drawer icon screen.
     */
    public static boolean openAppDrawerIcons(FragmentManager mHost, Preference preference) {
        String fragmentName = AppDrawerIconFragment.class.getName();

        // Prepare a new fragment transaction
        FragmentTransaction transaction = mHost.beginTransaction();
        transaction.setCustomAnimations(R.animator.fade_in, R.animator.fade_out,
                R.animator.fade_in, R.animator.fade_out);
        transaction.replace(R.id.container,
                new AppDrawerIconFragment(), fragmentName);
        transaction.addToBackStack(fragmentName);
        transaction.commit();
        return false;
    }

    /**
     * Same transaction as openWorkspaceIcons, but it opens the folder icon screen.
     */
    public static boolean openFolderIcons(FragmentManager mHost, Preference preference) {
        String fragmentName = FolderIconFragment.class.getName();

        // Prepare a new fragment transaction
        FragmentTransaction transaction = mHost.beginTransaction();
        transaction.setCustomAnimations(R.animator.fade_in, R.animator.fade_out,
                R.animator.fade_in, R.animator.fade_out);
        transaction.replace(R.id.container,
                new FolderIconFragment(), fragmentName);
        transaction.addToBackStack(fragmentName);
        transaction.commit();
        return false;
    }

    /**
     * o is the switch's new Boolean state; returning true lets the switch store it.
     */
    public static boolean updateDotSizeEnabled(SeekbarPreference dotSize, Preference preference, Object o) {
        dotSize.setVisible((Boolean) o);
        return true;
    }

    /**
     * Listener for the back-shape switch: the first parameter is the color mode list and o is the
     * switch's new state. The state must come from o because the switch has not stored it yet when
     * the listener runs. For example, turning the switch on while the mode is "static" shows both
     * the list and colorPref.
     */
    public boolean onColorModeChanged(ListPreference preference, Preference preference1, Object o) {
        preference.setVisible((Boolean) o);
        colorPref.setVisible((Boolean) o
                && preference.getValue().equals("static"));
        return true;
    }

    /**
     * Listener for the color mode list: o is the newly chosen mode, and the first parameter is the
     * back-shape switch, whose current state still applies. Choosing "static" while the switch is
     * off keeps colorPref hidden.
     */
    public boolean updateColorPrefEnabled(SwitchPreference preference, Preference preference1, Object o) {
        colorPref.setVisible(o.equals("static")
                && preference.isChecked());
        return true;
    }

    public boolean showIconPackPicker(Preference preference) {
        // Packs are loaded before the adapter is built from iconPacks, so the dialog lists what
        // this call found.
        iconPackHost.loadIconPacks();

        Context mContext = getContext();
        IconPackAdapter adapter =
                new IconPackAdapter(mContext, iconPackHost.iconPacks);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setAdapter(adapter, (d, w) -> onIconPackSelected(adapter, d, w));
        builder.show();
        return true;
    }

    public void onIconPackSelected(IconPackAdapter adapter, DialogInterface d,
                                   int which) {
        // which indexes the adapter's own list, the same list shown in the dialog rows.
        final String icon = adapter.iconPacks.get(which).packageName;
        iconPackHost.switchIconPack(icon, false);
        updateIconPackSummary();
    }

    /**
     * An empty or null pack name shows the default label; otherwise the installed app's label is
     * used. If the package is not found, the exception is swallowed and the previous summary
     * stays.
     */
    public final void updateIconPackSummary() {
        final String icon = iconPackHost.getCurrentIconPack();

        if (TextUtils.isEmpty(icon)) iconPackPref.setSummary(R.string.icon_pack_default);
        else {
            ApplicationInfo iconPackInfo = null;
            try {
                iconPackInfo = getContext().getPackageManager()
                        .getApplicationInfo(icon, 0);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            if (iconPackInfo != null) {
                String label = getContext().getPackageManager()
                        .getApplicationLabel(iconPackInfo).toString();
                iconPackPref.setSummary(label);
            }
        }
    }

    /**
     * Shows the color as "#RRGGBB" by dropping the first two hex digits (the alpha byte), updates
     * the swatch and saves the int. For example, opaque red 0xFFFF0000 gives "FFFF0000" and then
     * "#FF0000". It is called at creation with the stored color, or white if none is stored.
     */
    public void saveIconColor(final int color) {
        String hexColor = Integer.toHexString(color).toUpperCase();
        if (hexColor.length() >= 2) hexColor = hexColor.substring(2);
        hexColor = "#" + hexColor;

        colorPref.setSummary(hexColor);
        colorPref.setColor(color);

        // Save preference
        App.getPrefs().edit().putInt(
                "pref_draw_icon_shape_color_mode_color",
                color
        ).apply();
    }
}
