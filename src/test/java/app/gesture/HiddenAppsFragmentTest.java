/*
 * Installs two apps and confirms that Radio is in the launcher's drawer. It then ticks Radio on
 * the Hidden apps screen and checks three things: the row shows as checked, Radio's drawer icon
 * disappears, and Chess stays.
 */
package app.gesture;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.launcher3.LauncherAppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import projekt.launcher.Home;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.activities.SettingsActivityTest;

/** An app ticked on the Hidden apps screen leaves the drawer. */
@RunWith(RobolectricTestRunner.class)
public class HiddenAppsFragmentTest {

    @Test
    public void tappedAppLeavesTheDrawer() throws Exception {
        Home.installApp("com.example.chess", "Chess", new File("chess.apk"));
        Home.installApp("com.example.radio", "Radio", new File("radio.apk"));
        SettingsActivity activity = SettingsActivityTest.startSettings();
        ProjektLauncher launcher = (ProjektLauncher) LauncherAppState.INSTANCE.mLauncher;
        assertNotNull(Home.drawerIcon(launcher, "Radio"));
        SettingsActivityTest.tap(activity, "interface");
        HiddenAppsFragment hiddenApps = (HiddenAppsFragment) SettingsActivityTest.tap(activity, "hidden_apps_fragment");

        // Rows are sorted by label: Chess, Radio.
        SettingsActivityTest.row(hiddenApps.recyclerView, 1).performClick();
        // Lets the click's posted work run before the checkbox is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The view holder is looked up again by adapter position, since the click may have rebound
        // the row.
        assertTrue(((AppViewHolder) hiddenApps.recyclerView.findViewHolderForAdapterPosition(1)).checkBox.isChecked());
        // Waits for the icon to disappear instead of checking once, because the drawer's change
        // may arrive later.
        Home.waitFor(() -> Home.drawerIcon(launcher, "Radio") == null);
        // Only the ticked app is hidden.
        assertNotNull(Home.drawerIcon(launcher, "Chess"));
    }
}
