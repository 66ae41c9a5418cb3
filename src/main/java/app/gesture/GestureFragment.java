/*
 * Builds the dock settings screen from an XML resource and keeps the enabled, visible and summary
 * state of its preferences consistent with whether the dock is on, the live-wallpaper check and
 * landscape mode. onCreatePreferences looks up each preference by key, seeds values from shared
 * preferences and installs change listener objects built from those preferences or from this
 * fragment. The instance methods share dockCategory, the blur preference fields and the
 * dockDisabled and twoRowDockEnabled flags, so onCreatePreferences must run before onResume or any
 * handler uses them. The blur strength slider is shown or hidden by adding it to or removing it
 * from the dock category.
 */
package app.gesture;

import androidx.fragment.app.FragmentActivity;
import android.Manifest;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.SwitchPreference;

import com.android.launcher3.Utilities;
import com.android.launcher3.util.UiThreadHelper;

import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.views.SeekbarExpandedPreference;

public class GestureFragment extends BaseSettingsFragment {
    /**
     * Each key here is looked up at the end of onCreatePreferences and passed to
     * Utilities.setPreferencePro with true.
     */
    public static final String[] proOnlyPreferenceKeys = {
            "pages_two_row_dock"
    };
    public SwitchPreference blurEnablePreference;
    public SeekbarExpandedPreference blurStrengthPreference;
    public PreferenceCategory dockCategory;
    /**
     * Inverse of the stored pages_enable_dock flag; updated again by onDockEnabledChanged.
     */
    public boolean dockDisabled;
    /**
     * Holds the result of UiThreadHelper.isLiveWallpaperSet; while true the blur switch stays
     * disabled.
     */
    public boolean twoRowDockEnabled;

    /**
     * Shows or hides both indicator preferences together to match the new switch value; returning
     * true lets the change be saved.
     */
    public static boolean onDrawerIndicatorChanged(Preference pagesStyleIndicator, Preference
            pagesIndicatorAnimation, Preference ignored, Object object) {
        Boolean value = (Boolean) object;
        pagesStyleIndicator.setVisible(value);
        pagesIndicatorAnimation.setVisible(value);
        return true;
    }

    public static boolean onBlurStrengthChanged(SeekbarExpandedPreference blurStrengthPreference, Preference ignored,
                                                Object object) {
        // The new value is cast to Boolean, so any other type throws ClassCastException.
        Boolean value = (Boolean) object;
        blurStrengthPreference.setVisible(value);
        return true;
    }

    /**
     * Unlike the static helpers, toggles the strength slider by adding it to or removing it from
     * the dock category rather than changing its visibility.
     */
    public boolean onBlurEnabledChanged(Preference ignored, Object object) {
        if ((Boolean) object)
            dockCategory.addPreference(blurStrengthPreference);
        else
            dockCategory.removePreference(blurStrengthPreference);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Landscape mode is re-checked on every resume; the other two inputs are the stored
        // fields.
        blurEnablePreference.setEnabled(!dockDisabled && !twoRowDockEnabled &&
                !Utilities.isLandscapeMode());
    }

    /**
     * Has the same effect as onBlurEnabledChanged.
     */
    public boolean onBlurToggled(Preference ignored, Object object) {
        if ((Boolean) object)
            dockCategory.addPreference(blurStrengthPreference);
        else
            dockCategory.removePreference(blurStrengthPreference);
        return true;
    }

    /**
     * The hosting activity must be a SettingsActivity or the cast fails; returning false rejects
     * the switch change itself.
     */
    public boolean onRequestStoragePermission(Preference pref, Object o) {
        ((SettingsActivity) getActivity()).requestAppPermissions(new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, 0x3D6D);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any result with the request code used above refreshes the blur summary and listener;
        // grantResults is not inspected.
        if (requestCode == 0x3D6D) {
            updateBlurPreference();
        }
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String key) {
        addPreferencesFromResource(R.xml.interface_dock_prefs);

        // Must be set before the blur switch's enabled state is computed below.
        twoRowDockEnabled = UiThreadHelper.isLiveWallpaperSet(getContext());

        dockCategory = findPreference("dock");
        Preference pagesStyleIndicator = findPreference("pages_style_indicator");
        Preference pagesIndicatorAnimation = findPreference("pages_indicator_animation");
        SwitchPreference drawerIndicator = findPreference("pages_show_drawer_indicator");
        drawerIndicator.setOnPreferenceChangeListener(new DrawerIndicatorListener(pagesStyleIndicator,
                pagesIndicatorAnimation));
        // Initial visibility follows the stored switch state; later changes go through
        // DrawerIndicatorListener.
        pagesStyleIndicator.setVisible(drawerIndicator.isChecked());
        pagesIndicatorAnimation.setVisible(drawerIndicator.isChecked());
        blurStrengthPreference = findPreference("pages_dock_blur_strength");
        // Seeds the slider from shared preferences, using 50 when nothing is stored.
        blurStrengthPreference.setValue(App.getPrefs().getInt("pages_dock_blur_strength", 50));
        blurEnablePreference = findPreference("pages_enable_dock_blur");
        blurEnablePreference.setEnabled(!twoRowDockEnabled && !Utilities.isLandscapeMode());
        // updateBlurPreference replaces this listener shortly after, so the one it installs is the
        // one that stays.
        blurEnablePreference.setOnPreferenceChangeListener(new PreferenceChangeAdapter4(this));
        // The slider stays in the category only when blur is both enabled and checked; checked but
        // disabled by landscape removes it.
        if (blurEnablePreference.isEnabled() && blurEnablePreference.isChecked()) {
            dockCategory.addPreference(blurStrengthPreference);
        } else {
            dockCategory.removePreference(blurStrengthPreference);
        }
        // Without storage permission the blur switch is forced unchecked.
        if (!UiThreadHelper.hasStoragePermission())
            blurEnablePreference.setChecked(false);
        updateBlurPreference();

        SeekbarExpandedPreference heightPreference = (SeekbarExpandedPreference)
                findPreference("dock_height");
        heightPreference.setValue(App.getPrefs().getInt("dock_height", 100));
        SwitchPreference heightTogglePreference = (SwitchPreference)
                findPreference("dock_height_toggle");
        SwitchPreference shadowPreference = (SwitchPreference)
                findPreference("pages_enable_dock_shadow");
        heightTogglePreference.setOnPreferenceChangeListener(new HeightToggleListener(
                heightPreference));
        Preference dockPreference = findPreference("pages_enable_dock");
        Preference rowPreference = findPreference("pages_two_row_dock");
        Preference iconPreference = findPreference("pages_show_app_drawer_icon");
        Preference stylePreference = findPreference("pages_style_dock");
        ((SwitchPreference) dockPreference).setOnPreferenceChangeListener(new DockEnabledListener(
                this, stylePreference, rowPreference, iconPreference, shadowPreference,
                heightTogglePreference, heightPreference));
        // A missing key counts as enabled; the enabled states below all follow this flag.
        dockDisabled = !App.getPrefs().getBoolean("pages_enable_dock", true);
        stylePreference.setEnabled(!dockDisabled);
        rowPreference.setEnabled(!dockDisabled);
        iconPreference.setEnabled(!dockDisabled);
        shadowPreference.setEnabled(!dockDisabled);
        // Overrides the blur switch state set earlier now that dockDisabled is known.
        blurEnablePreference.setEnabled(!dockDisabled && !twoRowDockEnabled &&
                !Utilities.isLandscapeMode());
        blurStrengthPreference.setEnabled(!dockDisabled);
        shadowPreference.setEnabled(!dockDisabled);
        heightTogglePreference.setEnabled(!dockDisabled);
        // The height slider is visible only when its toggle is both enabled and checked, so a
        // disabled dock hides it.
        heightPreference.setVisible(heightTogglePreference.isEnabled() &&
                heightTogglePreference.isChecked());

        // Each pro-only preference is passed with the hosting activity to
        // Utilities.setPreferencePro.
        for (String keys : proOnlyPreferenceKeys) {
            Preference preference = findPreference(keys);
            FragmentActivity activity = getActivity();
            Utilities.isProApp();
            Utilities.setPreferencePro(activity, preference, true);
        }
    }

    public final void setBlurSummary(Integer id) {
        // Joins the chosen text with the two limitation strings: text S with limitations L1 and L2
        // gives "S.\n\nL1 L2.".
        String summary = getString(id)
                + ".\n\n"
                + getString(R.string.pages_blur_limitations_lwp)
                + " "
                + getString(R.string.pages_blur_limitations_land)
                + ".";
        blurEnablePreference.setSummary((CharSequence) summary);
    }

    public boolean onDockEnabledChanged(Preference stylePreference, Preference two,
                                        Preference rowPreference, SwitchPreference blurPreference,
                                        SwitchPreference shadowPreference,
                                        SeekbarExpandedPreference heightPreference, Preference ignored, Object object) {

        // Parsing through toString accepts a Boolean or the string "true" in any case; anything
        // else counts as false.
        boolean enabled = Boolean.valueOf(object.toString());
        dockDisabled = !enabled;
        stylePreference.setEnabled(enabled);
        two.setEnabled(enabled);
        rowPreference.setEnabled(enabled);
        blurPreference.setEnabled(enabled);
        // Blur also needs the live-wallpaper check false and portrait mode, matching
        // onCreatePreferences and onResume.
        blurEnablePreference.setEnabled(enabled && !twoRowDockEnabled &&
                !Utilities.isLandscapeMode());
        blurStrengthPreference.setEnabled(enabled);
        blurPreference.setEnabled(enabled);
        shadowPreference.setEnabled(enabled);
        heightPreference.setVisible(enabled && shadowPreference.isEnabled() &&
                shadowPreference.isChecked());

        return true;
    }

    public final void updateBlurPreference() {
        // With permission the switch gets the normal summary and a PreferenceChangeForwarder;
        // without it the summary asks for permission and changes go to
        // BlurPermissionClickListener.
        if (UiThreadHelper.hasStoragePermission()) {
            setBlurSummary(R.string.pages_enable_dock_blur_summary);
            blurEnablePreference.setOnPreferenceChangeListener(new PreferenceChangeForwarder(this));
        } else {
            setBlurSummary(R.string.pages_blur_permission);
            blurEnablePreference.setOnPreferenceChangeListener(new BlurPermissionClickListener(this));
        }
    }
}
