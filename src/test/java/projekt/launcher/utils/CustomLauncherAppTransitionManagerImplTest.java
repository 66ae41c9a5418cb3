/*
 * Checks the animation played when the launcher comes back after an app was opened from a
 * home-screen icon. openFromHomeAndReturn puts a Maps icon on the first workspace page, clicks it,
 * asserts the start options ask for a scale-up, then pauses, stops, restarts and resumes the same
 * controller. The test reads the icon's scale and the workspace's alpha right after that return
 * and again after one second of looper time. A second round runs after the setting is switched off
 * in a separate SettingsActivity and expects the icon left alone and the workspace fading in.
 */
package projekt.launcher.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.android.launcher3.AppInfo;
import com.android.launcher3.BubbleTextView;
import com.android.launcher3.CellLayout;
import com.android.launcher3.touch.ItemClickHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

import projekt.launcher.Home;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.activities.SettingsActivity;
import projekt.launcher.activities.SettingsActivityTest;

/**
 * An app opened from a home-screen icon opens from it, and when the home screen shows again its window
 * shrinks back onto that icon; with "Animate return to home" off the home screen fades in instead.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomLauncherAppTransitionManagerImplTest {

    /** Binds the app's icon on the first home page, as Launcher3's loader does, taps it and comes back home. */
    private static BubbleTextView openFromHomeAndReturn(ActivityController<ProjektLauncher> controller) {
        ProjektLauncher launcher = controller.get();
        // get() throws if no app is titled Maps, so Maps must be installed before the launcher
        // loads its apps.
        AppInfo maps = launcher.getAppsView().getAppsStore().getApps().stream()
                .filter(app -> "Maps".contentEquals(app.title)).findFirst().get();
        BubbleTextView icon = new BubbleTextView(launcher);
        icon.applyFromApplicationInfo(maps);
        // ItemClickHandler.INSTANCE is the listener that starts the app, so performClick below
        // takes the same launch path as a real tap.
        icon.setOnClickListener(ItemClickHandler.INSTANCE);
        ((CellLayout) launcher.getWorkspace().getPageAt(0))
                .addViewToCellLayout(icon, -1, View.generateViewId(), new CellLayout.LayoutParams(0, 1, 1, 1), true);
        // Brings the launcher to its home state before the icon is tapped.
        Home.show(launcher);

        icon.performClick();
        // The launch goes through startActivityForResult, so its options bundle is read from the
        // for-result queue.
        Bundle options = shadowOf(launcher).getNextStartedActivityForResult().options;
        // ActivityOptions' scale-up from the icon (ANIM_SCALE_UP).
        assertEquals(2, options.getInt("android:activity.animType"));
        // Pause and stop, then restart and resume, play leaving for the app and coming back; the
        // return animation starts on that resume.
        controller.pause().stop();
        controller.restart().resume();
        return icon;
    }

    @Test
    public void appWindowShrinksBackOntoItsIconUnlessTurnedOff() {
        Home.installApp("com.example.maps", "Maps", new File("none.apk"));
        ActivityController<ProjektLauncher> home = Robolectric.buildActivity(ProjektLauncher.class).setup();

        BubbleTextView icon = openFromHomeAndReturn(home);
        View workspace = home.get().getWorkspace();
        // Just after resume the icon is still scaled above 1, shrinking back, while the workspace
        // stays fully opaque.
        assertTrue(icon.getScaleX() > 1f);
        assertEquals(1f, workspace.getAlpha(), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After a second of main-looper time the animation has ended and the icon is back at scale
        // 1.
        assertEquals(1f, icon.getScaleX(), 0f);

        // "Animate return to home" turned off in Settings; the home screen is made anew when it shows again.
        home.pause().stop();
        // Settings is built while home is stopped; tapping the preference writes the value that
        // home reads when it comes back.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsActivityTest.tap(settings, "animations");
        SettingsActivityTest.tap(settings, "pref_animate_return_to_home");
        home.restart().resume();
        // Idling lets the recreated home screen settle before an icon is placed on it again.
        shadowOf(Looper.getMainLooper()).idle();

        icon = openFromHomeAndReturn(home);
        // The workspace is fetched again because the home screen was made anew; the reference from
        // the first round is not the one now showing.
        workspace = home.get().getWorkspace();
        assertEquals(1f, icon.getScaleX(), 0f);
        // With the setting off, the icon stays at scale 1 and the workspace starts below full
        // opacity instead.
        assertTrue(workspace.getAlpha() < 1f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, workspace.getAlpha(), 0f);
    }
}
