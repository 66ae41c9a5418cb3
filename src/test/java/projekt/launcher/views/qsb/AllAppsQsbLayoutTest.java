/*
 * Two checks on the drawer's search bar. One turns the bar off in preferences before the launcher
 * starts and expects its container gone. The other installs three apps, uses a double tap set to
 * app search to open the drawer and start the bar's fallback search, types a query, then presses
 * back and reopens the drawer to find the filter cleared.
 */
package projekt.launcher.views.qsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.android.launcher3.LauncherState;
import com.android.launcher3.Utilities;
import com.android.launcher3.allapps.AllAppsContainerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.gesture.LauncherGestureControllerTest;
import projekt.launcher.Home;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;

/** The drawer search bar. */
@RunWith(RobolectricTestRunner.class)
public class AllAppsQsbLayoutTest {

    @Test
    public void hidesItselfWhenTurnedOff() {
        // Committed before the launcher is built, so the value is in place when the bar is first
        // set up.
        Utilities.getPrefs(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_show_drawer_search_bar", false).commit();
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        assertEquals(View.GONE, launcher.findViewById(R.id.search_container_all_apps).getVisibility());
    }

    @Test
    public void tapWithoutSearchAppsSearchesTheDrawer() {
        for (String name : new String[]{"Calculator", "Camera", "Clock"}) {
            // The three names share a leading C, so a one-letter query would not single one out.
            Home.installApp("com.example." + name.toLowerCase(), name, new File(name));
        }
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        // apply updates the in-memory preferences at once, so the gesture below already sees the
        // new action.
        Utilities.getPrefs(launcher).edit().putString("pref_double_tap_action", "app_search").apply();
        AllAppsContainerView drawer = launcher.getAppsView();
        AllAppsQsbLayout qsb = launcher.findViewById(R.id.search_container_all_apps);

        // A double tap set to "app search" opens the drawer and starts its search bar's search.
        LauncherGestureControllerTest.doubleTap(launcher, 10_000);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        // A non-null fallbackSearchView means the search was started.
        assertNotNull(qsb.fallbackSearchView);

        qsb.fallbackSearchView.setText("cam");
        // "cam" matches only Camera; Calculator and Clock share just the leading C.
        assertEquals(1, drawer.getApps().getShownApps().size());
        assertEquals("Camera", drawer.getApps().getShownApps().get(0).title);

        // Back closes the drawer and drops its search: reopened, it shows every app.
        Home.pressBack(launcher);
        // Back clears fallbackSearchView, dropping the typed query with it.
        assertNull(qsb.fallbackSearchView);
        launcher.getStateManager().goToState(LauncherState.ALL_APPS);
        // Going straight to ALL_APPS reopens the drawer, and all three apps show again.
        assertEquals(3, drawer.getApps().getShownApps().size());
    }
}
