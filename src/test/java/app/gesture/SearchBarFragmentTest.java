package app.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.activities.SettingsActivityTest;

/** J26: the Widgets screen's search bar settings, with their preview and the dock's search bar. */
@RunWith(RobolectricTestRunner.class)
public class SearchBarFragmentTest {

    /** The colour of a search bar: its content's background. */
    private static int barColor(ViewGroup bar) {
        return ((ColorDrawable) bar.getChildAt(0).getBackground()).getColor();
    }

    @Test
    public void coloredGShowsInThePreviewAndTheDock() {
        SettingsActivity activity = SettingsActivityTest.startSettings();
        SettingsActivityTest.tap(activity, "widgets");
        SearchBarFragment searchBar = (SearchBarFragment) SettingsActivityTest.tap(activity, "google_qsb");
        int plain = activity.getColor(R.color.qsb_background_drawer_default);
        assertEquals(plain, barColor(searchBar.hotseatQsb));

        SettingsActivityTest.tap(activity, "pref_show_search_bar_colored_g");

        assertNotEquals(plain, barColor(searchBar.hotseatQsb));
        ProjektLauncher home = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        assertNotEquals(plain, barColor(home.findViewById(R.id.search_container_hotseat)));
    }
}
