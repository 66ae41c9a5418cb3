package projekt.launcher.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class CustomAppFilterTest {

    @Test
    public void hidesAppsListedInAllAppsHideAndTheLauncherItself() {
        App app = (App) RuntimeEnvironment.getApplication();
        ComponentName hidden = new ComponentName("com.example.mail", "com.example.mail.Inbox");
        ComponentName shown = new ComponentName("com.example.maps", "com.example.maps.Main");

        CustomAppFilter.setAppHidden(app, hidden.flattenToString(), true);

        CustomAppFilter filter = new CustomAppFilter(app);
        assertFalse(filter.shouldShowApp(hidden));
        assertTrue(filter.shouldShowApp(shown));
        assertFalse(filter.shouldShowApp(new ComponentName(app, ProjektLauncher.class)));

        CustomAppFilter.setAppHidden(app, hidden.flattenToString(), false);
        assertTrue(filter.shouldShowApp(hidden));
    }
}
