package app.gesture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.afollestad.materialdialogs.color.ColorChooserDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.activities.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class ColorSettingsFragmentTest {
    @Before
    public void forgetScreensIndexedByOtherTests() {
        SettingsActivity.preferenceFragments.clear();
    }

    @Test
    public void pickedDockColourIsRoutedToItsPref() {
        Robolectric.buildActivity(ProjektLauncher.class).setup();
        ProjektLauncher.loadFragments = false;
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ColorSettingsFragment colors = new ColorSettingsFragment();
        SettingsActivity.openFragment(activity, colors, false);
        shadowOf(Looper.getMainLooper()).idle();

        colors.dockBackgroundColorPref.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ColorChooserDialog picker = (ColorChooserDialog) activity.getFragmentHost()
                .findFragmentByTag("ColorSettingsFragment|dock_background");
        // Tap the first preset swatch (material red).
        ArrayList<View> swatches = new ArrayList<>();
        picker.getDialog().getWindow().getDecorView()
                .findViewsWithText(swatches, "#FFF44336", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        swatches.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0xFFF44336, App.getPrefs().getInt("pref_dock_background_color", -1));
        assertEquals("#F44336", colors.dockBackgroundColorPref.getSummary().toString());
    }
}
