package projekt.launcher.views.qsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import com.android.launcher3.AppInfo;
import com.android.launcher3.Utilities;
import com.android.launcher3.allapps.AllAppsContainerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import projekt.launcher.ProjektLauncher;

/** J25: the drawer search bar. */
@RunWith(RobolectricTestRunner.class)
public class AllAppsQsbLayoutTest {

    private static AllAppsQsbLayout inflate(ProjektLauncher launcher) {
        AllAppsQsbLayout qsb = new AllAppsQsbLayout(launcher, null);
        qsb.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
        qsb.onFinishInflate();
        return qsb;
    }

    private static AppInfo app(String title) {
        AppInfo info = new AppInfo();
        info.title = title;
        return info;
    }

    @Test
    public void hidesItselfWhenTurnedOff() {
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        assertEquals(View.VISIBLE, inflate(launcher).getVisibility());

        Utilities.getPrefs(launcher).edit().putBoolean("pref_show_drawer_search_bar", false).commit();
        assertEquals(View.GONE, inflate(launcher).getVisibility());
    }

    @Test
    public void tapWithoutSearchAppsSearchesTheDrawer() {
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        AllAppsContainerView drawer = launcher.getAppsView();
        drawer.getAppsStore().setApps(Arrays.asList(app("Calculator"), app("Camera"), app("Clock")));
        AllAppsQsbLayout qsb = inflate(launcher);
        qsb.initialize(drawer);

        qsb.performClick();
        assertNotNull(qsb.fallbackSearchView);

        qsb.fallbackSearchView.setText("cam");
        assertEquals(1, drawer.getApps().getShownApps().size());
        assertEquals("Camera", drawer.getApps().getShownApps().get(0).title);

        qsb.resetSearch();
        assertEquals(3, drawer.getApps().getShownApps().size());
    }
}
