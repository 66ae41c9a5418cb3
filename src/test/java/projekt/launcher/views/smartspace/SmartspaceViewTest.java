package projekt.launcher.views.smartspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.android.launcher3.CellLayout;
import com.android.launcher3.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import projekt.launcher.Home;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;

/** J28: the smartspace on the home screen's first page. */
@RunWith(RobolectricTestRunner.class)
public class SmartspaceViewTest {

    @Test
    public void firstPageShowsTheDate() {
        Utilities.getPrefs(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_smartspace", true)
                .commit();
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        Home.show(launcher);

        CellLayout firstPage = (CellLayout) launcher.getWorkspace().getPageAt(0);
        SmartspaceView smartspace = firstPage.findViewById(R.id.search_container_workspace);
        assertSame(firstPage.getShortcutsAndWidgets(), smartspace.getParent());
        assertEquals(5, firstPage.getCountX());
        // The smartspace spans the first row.
        assertEquals(firstPage.getShortcutsAndWidgets().getWidth(), smartspace.getWidth());

        // No calendar permission: one line with the date.
        assertFalse(smartspace.isTwoLines());
        assertFalse(smartspace.clock.getText().toString().isEmpty());
    }

    @Test
    public void firstPageHasNoSmartspaceWhenItIsOff() {
        Utilities.getPrefs(RuntimeEnvironment.getApplication()).edit().putInt("pref_desktop_columns", 4).commit();
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        CellLayout firstPage = (CellLayout) launcher.getWorkspace().getPageAt(0);
        assertNull(firstPage.findViewById(R.id.search_container_workspace));
        assertEquals(4, firstPage.getCountX());
    }
}
