/*
 * Checks that turning on the colored-G switch changes the colour of the settings preview bar and
 * of the dock's search bar on the home screen. The home activity is built and stopped first, so
 * the setting changes while home is hidden. Home is then restarted and resumed to show the change.
 * barColor reads a bar's colour from the ColorDrawable behind its first child.
 */
package app.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherAppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.activities.SettingsActivityTest;

/** The Widgets screen's search bar settings, with their preview and the running dock's search bar. */
@RunWith(RobolectricTestRunner.class)
public class SearchBarFragmentTest {

    /** The colour of a search bar: its content's background. */
    private static int barColor(ViewGroup bar) {
        // Throws ClassCastException unless the first child's background is a plain ColorDrawable,
        // so both bars checked must be built that way.
        return ((ColorDrawable) bar.getChildAt(0).getBackground()).getColor();
    }

    @Test
    public void coloredGShowsInThePreviewAndTheDock() {
        ActivityController<ProjektLauncher> home = Robolectric.buildActivity(ProjektLauncher.class).setup();
        // Pausing and stopping home puts it in the background before settings open, as when
        // settings are opened from home.
        home.pause().stop();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsActivityTest.tap(activity, "widgets");
        SearchBarFragment searchBar = (SearchBarFragment) SettingsActivityTest.tap(activity, "google_qsb");
        int plain = activity.getColor(R.color.qsb_background_drawer_default);
        // Before the switch, the preview must match the default drawer bar colour, which is the
        // baseline for both inequality checks below.
        assertEquals(plain, barColor(searchBar.hotseatQsb));

        SettingsActivityTest.tap(activity, "pref_show_search_bar_colored_g");

        assertNotEquals(plain, barColor(searchBar.hotseatQsb));
        home.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The shown launcher is read from LauncherAppState rather than from the controller,
        // because after the restart it may be a different object.
        Launcher shown = LauncherAppState.INSTANCE.mLauncher;
        assertNotEquals(plain, barColor(shown.findViewById(R.id.search_container_hotseat)));
    }
}
