package projekt.launcher.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.android.launcher3.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import projekt.launcher.Home;
import projekt.launcher.ProjektLauncher;

/** J21: hidden apps stay out of the drawer; the others launch from it. */
@RunWith(RobolectricTestRunner.class)
public class CustomAppFilterTest {

    @Test
    public void hiddenAppsAndTheLauncherStayOutOfTheDrawer() {
        File apk = new File("none.apk");
        ComponentName mail = Home.installApp("com.example.mail", "Mail", apk);
        Home.installApp("com.example.maps", "Maps", apk);
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        assertNotNull(Home.drawerIcon(launcher, "Mail"));

        CustomAppFilter.setAppHidden(launcher, mail.flattenToString(), true);
        assertNull(Home.drawerIcon(launcher, "Mail"));
        for (AppInfo app : launcher.getAppsView().getApps().getApps()) {
            assertEquals(false, app.componentName.equals(mail)
                    || app.componentName.getClassName().equals(ProjektLauncher.class.getName()));
        }

        Home.drawerIcon(launcher, "Maps").performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals("com.example.maps.Main", started.getComponent().getClassName());

        CustomAppFilter.setAppHidden(launcher, mail.flattenToString(), false);
        assertNotNull(Home.drawerIcon(launcher, "Mail"));
    }
}
