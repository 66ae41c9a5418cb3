/*
 * Starts the launcher with one extra app installed and checks that the drawer list has no entry
 * for the launcher's own activity while the installed app's icon is there.
 */
package projekt.launcher.utils;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.android.launcher3.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import projekt.launcher.Home;
import projekt.launcher.ProjektLauncher;

/** The launcher itself stays out of the drawer; the other apps stay in it. */
@RunWith(RobolectricTestRunner.class)
public class CustomAppFilterTest {

    @Test
    public void theLauncherStaysOutOfTheDrawer() {
        Home.installApp("com.example.maps", "Maps", new File("none.apk"));
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        // Every entry is checked, so the test fails wherever in the list the launcher shows up.
        for (AppInfo app : launcher.getAppsView().getApps().getApps()) {
            assertNotEquals(ProjektLauncher.class.getName(), app.componentName.getClassName());
        }
        // Proves the list was filled at all; an empty drawer would pass the loop above.
        assertNotNull(Home.drawerIcon(launcher, "Maps"));
    }
}
