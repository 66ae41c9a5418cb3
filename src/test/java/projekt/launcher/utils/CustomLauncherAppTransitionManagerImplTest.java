package projekt.launcher.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

import projekt.launcher.Home;
import projekt.launcher.ProjektLauncher;

/**
 * J44: an app opened from an icon opens from it, and when the home screen shows again its window closes back
 * to the home screen (an icon not on the workspace, as a drawer icon, takes the default: the home screen fades in).
 */
@RunWith(RobolectricTestRunner.class)
public class CustomLauncherAppTransitionManagerImplTest {

    @Test
    public void appOpenedFromADrawerIconClosesBackToTheHomeScreen() {
        Home.installApp("com.example.maps", "Maps", new File("none.apk"));
        ActivityController<ProjektLauncher> controller = Robolectric.buildActivity(ProjektLauncher.class).setup();
        ProjektLauncher launcher = controller.get();

        Home.drawerIcon(launcher, "Maps").performClick();
        Bundle options = shadowOf(launcher).getNextStartedActivityForResult().options;
        // ActivityOptions' scale-up from the icon (ANIM_SCALE_UP).
        assertEquals(2, options.getInt("android:activity.animType"));

        controller.pause().stop();
        controller.restart().resume();
        View workspace = launcher.getWorkspace();
        assertEquals(0f, workspace.getAlpha(), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, workspace.getAlpha(), 0f);
    }
}
