package app.gesture;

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

/**
 * Dock settings screen. The blur switch is enabled only when the dock is on, the two-row dock flag
 * is off and the device is not in landscape.
 */
public class GestureFragment extends BaseSettingsFragment {
    public static final String[] proOnlyPreferenceKeys = {
            "pages_two_row_dock"
    };
    public SwitchPreference blurEnablePreference;
    public SeekbarExpandedPreference blurStrengthPreference;
    public PreferenceCategory dockCategory;
    public boolean dockDisabled;
    public boolean twoRowDockEnabled;

    /**
     * object must be a Boolean; both indicator preferences receive the same value.
     */
    public static boolean onDrawerIndicatorChanged(Preference pagesStyleIndicator, Preference
            pagesIndicatorAnimation, Preference ignored, Object object) {
        Boolean value = (Boolean) object;
        pagesStyleIndicator.a5anvHNtxY7Zs1SC64HnQe8nr(value);
        pagesIndicatorAnimation.a5anvHNtxY7Zs1SC64HnQe8nr(value);
        return true;
    }

    public static boolean onBlurStrengthChanged(SeekbarExpandedPreference blurStrengthPreference, Preference ignored,
                                                Object object) {
        Boolean value = (Boolean) object;
        blurStrengthPreference.a5anvHNtxY7Zs1SC64HnQe8nr(value);
        return true;
    }

    /**
     * Applies the same show/hide rule for the strength slider as onCreatePreferences.
     */
    public boolean onBlurEnabledChanged(Preference ignored, Object object) {
        if ((Boolean) object)
            dockCategory.DuA9QIdxrl(blurStrengthPreference);
        else
            dockCategory.pjMpNZ9JmRtK3ZHnuIILAThglz(blurStrengthPreference);
        return true;
    }

    @Override
    public void onResume() {
        // The blur rule is re-evaluated on every resume because Utilities.isLandscapeMode() can
        // differ from when the screen was created.
        resumed = true;
        blurEnablePreference.pjMpNZ9JmRtK3ZHnuIILAThglz(!dockDisabled && !twoRowDockEnabled &&
                !Utilities.isLandscapeMode());
    }

    public boolean onBlurToggled(Preference ignored, Object object) {
        if ((Boolean) object)
            dockCategory.DuA9QIdxrl(blurStrengthPreference);
        else
            dockCategory.pjMpNZ9JmRtK3ZHnuIILAThglz(blurStrengthPreference);
        return true;
    }

    /**
     * The request code must equal the one checked in onRequestPermissionsResult; change both
     * together.
     */
    public boolean onRequestStoragePermission(Preference pref, Object o) {
        ((SettingsActivity) getActivity()).requestAppPermissions(new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, 0x3D6D);
        // Unlike the other handlers, this one returns false.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored.
        if (requestCode == 0x3D6D) {
            updateBlurPreference();
        }
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String key) {
        addPreferencesFromResource(R.xml.interface_dock_prefs);

        // Read once here; onResume and onDockEnabledChanged reuse this value.
        twoRowDockEnabled = UiThreadHelper.hasWallpaperInfo(getContext());

        dockCategory = (PreferenceCategory) findPreference("dock");
        Preference pagesStyleIndicator = findPreference("pages_style_indicator");
        Preference pagesIndicatorAnimation = findPreference("pages_indicator_animation");
        SwitchPreference drawerIndicator = (SwitchPreference) findPreference("pages_show_drawer_indicator");
        drawerIndicator.lKfzzMel48(new DrawerIndicatorListener(pagesStyleIndicator,
                pagesIndicatorAnimation));
        pagesStyleIndicator.a5anvHNtxY7Zs1SC64HnQe8nr(drawerIndicator.YUmO6Kwo5dJuVeoFQPoGzseJyThFi());
        pagesIndicatorAnimation.a5anvHNtxY7Zs1SC64HnQe8nr(drawerIndicator.YUmO6Kwo5dJuVeoFQPoGzseJyThFi());
        blurStrengthPreference = (SeekbarExpandedPreference) findPreference("pages_dock_blur_strength");
        // Falls back to 50 when the strength has never been stored.
        blurStrengthPreference.setValue(App.getPrefs().getInt("pages_dock_blur_strength", 50));
        blurEnablePreference = (SwitchPreference) findPreference("pages_enable_dock_blur");
        blurEnablePreference.pjMpNZ9JmRtK3ZHnuIILAThglz(!twoRowDockEnabled && !Utilities.isLandscapeMode());
        blurEnablePreference.lKfzzMel48(new PreferenceChangeAdapter4(this));
        // The strength slider is placed in the category only when both checks on the blur switch
        // pass.
        if (blurEnablePreference.D6cXZ6mvVcw4() && blurEnablePreference.YUmO6Kwo5dJuVeoFQPoGzseJyThFi()) {
            dockCategory.DuA9QIdxrl(blurStrengthPreference);
        } else {
            dockCategory.pjMpNZ9JmRtK3ZHnuIILAThglz(blurStrengthPreference);
        }
        // Without storage permission the blur switch is forced to false.
        if (!UiThreadHelper.hasStoragePermission())
            blurEnablePreference.YHr1IKKKnGkSC(false);
        // Must run after blurEnablePreference is assigned, because it reads that field.
        updateBlurPreference();

        SeekbarExpandedPreference heightPreference = (SeekbarExpandedPreference)
                findPreference("dock_height");
        // Falls back to 100 when no height has been stored.
        heightPreference.setValue(App.getPrefs().getInt("dock_height", 100));
        SwitchPreference heightTogglePreference = (SwitchPreference)
                findPreference("dock_height_toggle");
        SwitchPreference shadowPreference = (SwitchPreference)
                findPreference("pages_enable_dock_shadow");
        heightTogglePreference.lKfzzMel48(new HeightToggleListener(
                heightPreference));
        Preference dockPreference = findPreference("pages_enable_dock");
        Preference rowPreference = findPreference("pages_two_row_dock");
        Preference iconPreference = findPreference("pages_show_app_drawer_icon");
        Preference stylePreference = findPreference("pages_style_dock");
        ((SwitchPreference) dockPreference).lKfzzMel48(new DockEnabledListener(
                this, stylePreference, rowPreference, iconPreference, shadowPreference,
                heightTogglePreference, heightPreference));
        // A missing key means the dock is enabled.
        dockDisabled = !App.getPrefs().getBoolean("pages_enable_dock", true);
        stylePreference.pjMpNZ9JmRtK3ZHnuIILAThglz(!dockDisabled);
        rowPreference.pjMpNZ9JmRtK3ZHnuIILAThglz(!dockDisabled);
        iconPreference.pjMpNZ9JmRtK3ZHnuIILAThglz(!dockDisabled);
        shadowPreference.pjMpNZ9JmRtK3ZHnuIILAThglz(!dockDisabled);
        // Same expression as onResume and onDockEnabledChanged; keep all three in step.
        blurEnablePreference.pjMpNZ9JmRtK3ZHnuIILAThglz(!dockDisabled && !twoRowDockEnabled &&
                !Utilities.isLandscapeMode());
        blurStrengthPreference.pjMpNZ9JmRtK3ZHnuIILAThglz(!dockDisabled);
        shadowPreference.pjMpNZ9JmRtK3ZHnuIILAThglz(!dockDisabled);
        heightTogglePreference.pjMpNZ9JmRtK3ZHnuIILAThglz(!dockDisabled);
        heightPreference.a5anvHNtxY7Zs1SC64HnQe8nr(heightTogglePreference.D6cXZ6mvVcw4() &&
                heightTogglePreference.YUmO6Kwo5dJuVeoFQPoGzseJyThFi());

        // Each listed key is passed to setPreferencePro with true.
        for (String keys : proOnlyPreferenceKeys) {
            Preference preference = findPreference(keys);
            HostActivity activity = getActivity();
            Utilities.isProApp();
            Utilities.setPreferencePro(activity, preference, true);
        }
    }

    /**
     * Example result: "<id text>.\n\n<lwp text> <land text>."
     */
    public final void setBlurSummary(Integer id) {
        String summary = getString(id)
                + ".\n\n"
                + getString(R.string.pages_blur_limitations_lwp)
                + " "
                + getString(R.string.pages_blur_limitations_land)
                + ".";
        blurEnablePreference.lKfzzMel48((CharSequence) summary);
    }

    public boolean onDockEnabledChanged(Preference stylePreference, Preference two,
                                        Preference rowPreference, SwitchPreference blurPreference,
                                        SwitchPreference shadowPreference,
                                        SeekbarExpandedPreference heightPreference, Preference ignored, Object object) {

        // Only text equal to "true", ignoring case, enables; any other text disables. A null
        // object throws.
        boolean enabled = Boolean.valueOf(object.toString());
        stylePreference.pjMpNZ9JmRtK3ZHnuIILAThglz(enabled);
        two.pjMpNZ9JmRtK3ZHnuIILAThglz(enabled);
        rowPreference.pjMpNZ9JmRtK3ZHnuIILAThglz(enabled);
        blurPreference.pjMpNZ9JmRtK3ZHnuIILAThglz(enabled);
        // Blur also stays disabled for the two-row dock flag and for landscape, even when the dock
        // is on.
        blurEnablePreference.pjMpNZ9JmRtK3ZHnuIILAThglz(enabled && !twoRowDockEnabled &&
                !Utilities.isLandscapeMode());
        blurStrengthPreference.pjMpNZ9JmRtK3ZHnuIILAThglz(enabled);
        blurPreference.pjMpNZ9JmRtK3ZHnuIILAThglz(enabled);
        shadowPreference.pjMpNZ9JmRtK3ZHnuIILAThglz(enabled);
        heightPreference.a5anvHNtxY7Zs1SC64HnQe8nr(enabled && shadowPreference.D6cXZ6mvVcw4() &&
                shadowPreference.YUmO6Kwo5dJuVeoFQPoGzseJyThFi());

        return true;
    }

    /**
     * Chooses the summary and listener from the current storage permission. It runs at creation
     * and again after a permission result, so the screen changes once access is granted.
     */
    public final void updateBlurPreference() {
        if (UiThreadHelper.hasStoragePermission()) {
            setBlurSummary(R.string.pages_enable_dock_blur_summary);
            blurEnablePreference.lKfzzMel48(new PreferenceChangeForwarder(this));
        } else {
            setBlurSummary(R.string.pages_blur_permission);
            blurEnablePreference.lKfzzMel48(new BlurPermissionClickListener(this));
        }
    }
}
