package projekt.launcher.views.smartspace;

import static org.junit.Assert.assertFalse;

import android.view.LayoutInflater;
import android.view.View;

import com.android.launcher3.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SmartspaceViewTest {

    @Test
    public void showsTheDateOnOneLineWithoutCalendarPermission() {
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        Utilities.getPrefs(launcher).edit()
                .putBoolean("pref_smartspace", true)
                .commit();

        SmartspaceView smartspace = (SmartspaceView) LayoutInflater.from(launcher)
                .inflate(R.layout.search_container_workspace, null);
        smartspace.refreshViews();

        // No calendar permission: one line with the date
        assertFalse(smartspace.isTwoLines());
        smartspace.clock.onVisibilityAggregated(true);
        assertFalse(smartspace.clock.getText().toString().isEmpty());
    }
}
