/*
 * Drives the Colors settings screen under Robolectric and checks that colours picked in its
 * chooser dialogs land in the right settings. pickSwatch finds the open chooser fragment by its
 * tag and clicks the swatch whose content description is the given hex text. It then drains the
 * main looper so the pick's callbacks run before any assertion. SettingsActivity's fragment index
 * is static, so the @Before step empties it before each test.
 */
package app.gesture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.color.ColorChooserDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import projekt.launcher.App;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.activities.SettingsActivityTest;

@RunWith(RobolectricTestRunner.class)
public class ColorSettingsFragmentTest {
    @Before
    public void forgetScreensIndexedByOtherTests() {
        SettingsActivity.preferenceFragments.clear();
    }

    /** Taps the swatch of the colour in the chooser that the row's tap opened. */
    private static void pickSwatch(SettingsActivity activity, String tag, String color) {
        ColorChooserDialog picker = (ColorChooserDialog) activity.getFragmentHost().findFragmentByTag(tag);
        ArrayList<View> swatches = new ArrayList<>();
        picker.getDialog().getWindow().getDecorView()
                .findViewsWithText(swatches, color, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // get(0) throws when no swatch has that description. A wrong hex string therefore fails
        // here, not at an assertion.
        swatches.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedDockColourIsRoutedToItsPref() {
        SettingsActivity activity = SettingsActivityTest.startSettings();
        SettingsActivityTest.tap(activity, "colors");
        SettingsActivityTest.tap(activity, "pref_dock_background_color_toggle");
        ColorSettingsFragment colors = (ColorSettingsFragment) SettingsActivityTest.tap(activity, "pref_dock_background_color");

        pickSwatch(activity, "ColorSettingsFragment|dock_background", "#FFF44336");

        // The stored int is the full ARGB value, while the summary drops the alpha byte:
        // 0xFFF44336 shows as #F44336.
        assertEquals(0xFFF44336, App.getPrefs().getInt("pref_dock_background_color", -1));
        assertEquals("#F44336", colors.dockBackgroundColorPref.getSummary().toString());
    }

    @Test
    public void themeAndAccentChoicesAreStoredThroughTheRecreatesTheyCause() {
        SettingsActivityTest.startSettings();
        // This settings activity's controller follows it through its recreates.
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivityTest.tap(settings.get(), "colors");
        SettingsActivityTest.tap(settings.get(), "pref_launcher_theme");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 0);
        // Item 1 of the theme list is stored as light_theme. Idling lets the recreate triggered by
        // the choice happen before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("light_theme", App.getPrefs().getString("pref_launcher_theme", null));

        // Robolectric relaunches with the controller's first intent, not the one restartWithColorFragment
        // set (a device keeps it), so the recreated activity shows the main screen here.
        SettingsActivityTest.tap(settings.get(), "colors");
        SettingsActivityTest.tap(settings.get(), "pref_launcher_accent_color");
        // The chooser is re-created with the recreated activity.
        pickSwatch(settings.get(), "ColorSettingsFragment|launcher_theme", "#3F51B5");
        // The pick is read back from the shared preferences, which outlive the recreates, not from
        // the recreated screen.
        assertEquals(0xFF3F51B5, App.getPrefs().getInt("pref_launcher_accent_color", -1));
    }
}
