/*
 * Drives a real ProjektLauncher with synthetic touch events and home intents. It checks that each
 * gesture runs the action stored under its preference key. The keys are set after setup, so the
 * launcher must look the action up when the gesture fires. The doubleTap and touch helpers build
 * the events and are public for reuse by other tests. The lock test checks that the device admin
 * requested is a manifest-declared receiver with the force-lock policy, then that the gesture
 * locks the keyguard once that admin is active.
 */
package app.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.app.admin.DeviceAdminInfo;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.MotionEvent;

import com.android.launcher3.LauncherState;
import com.android.launcher3.Utilities;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import projekt.launcher.App;
import projekt.launcher.Home;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.activities.SettingsActivity;

/** The home screen's gestures run the actions the Gestures screen set. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LauncherGestureControllerTest {

    @Test
    public void doubleTapRunsTheConfiguredAction() {
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        // Written after setup, so this passing proves the action is read at gesture time and not
        // cached at start.
        Utilities.getPrefs(launcher).edit().putString("pref_double_tap_action", "all_apps").apply();

        doubleTap(launcher, 10_000);

        assertTrue(launcher.isInState(LauncherState.ALL_APPS));
    }

    @Test
    public void swipeUpRunsTheConfiguredAction() {
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        Utilities.getPrefs(launcher).edit().putString("pref_swipe_up_action", "launcher_settings").apply();
        // Clearing earlier starts means the next started activity is the one the swipe launched.
        shadowOf(launcher).clearNextStartedActivities();

        // The finger lands at y=600 and moves up 80 px every 10 ms (520, 440, 360, 280, 200),
        // lifting at y=200 at 10_060: 400 px upward in 60 ms.
        touch(launcher, 10_000, MotionEvent.ACTION_DOWN, 600);
        for (int i = 1; i <= 5; i++) {
            touch(launcher, 10_000 + 10 * i, MotionEvent.ACTION_MOVE, 600 - 80 * i);
        }
        touch(launcher, 10_060, MotionEvent.ACTION_UP, 200);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(SettingsActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    /** Home pressed on the home screen runs its gesture (all apps by default); back leaves all apps. */
    @Test
    public void homePressedOnHomeRunsItsGestureAndBackLeavesAllApps() {
        // Window focus is given so the home intent below arrives while the launcher is the focused
        // home screen.
        ActivityController<ProjektLauncher> controller = Robolectric.buildActivity(ProjektLauncher.class).setup()
                .windowFocusChanged(true);
        ProjektLauncher launcher = controller.get();

        // A MAIN/HOME intent delivered to the running launcher stands for pressing home, which
        // with default settings opens all apps.
        controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        assertTrue(launcher.isInState(LauncherState.ALL_APPS));

        Home.pressBack(launcher);
        assertTrue(launcher.isInState(LauncherState.NORMAL));
        // Back leaves all apps for the normal state and does not close the launcher itself.
        assertFalse(launcher.isFinishing());
    }

    /** The lock action asks for the manifest's device admin, then locks through it. */
    @Test
    public void lockScreenGestureUsesTheDeclaredDeviceAdmin() throws Exception {
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        Utilities.getPrefs(launcher).edit().putString("pref_double_tap_action", "lock_screen").apply();
        // Earlier starts are cleared so the add-admin request is the next started activity.
        shadowOf(launcher).clearNextStartedActivities();

        doubleTap(launcher, 10_000);
        // With no admin active yet, the first double tap only asks for activation.
        Intent request = shadowOf(launcher).getNextStartedActivity();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.getAction());
        ComponentName admin = request.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN);
        // Resolving the requested component as a device-admin receiver with meta-data proves it is
        // declared in the manifest; DeviceAdminInfo then reads its policies.
        List<ResolveInfo> receivers = launcher.getPackageManager().queryBroadcastReceivers(
                new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED).setComponent(admin),
                PackageManager.GET_META_DATA);
        assertEquals(1, receivers.size());
        assertTrue(new DeviceAdminInfo(launcher, receivers.get(0)).usesPolicy(DeviceAdminInfo.USES_POLICY_FORCE_LOCK));

        DevicePolicyManager dpm = launcher.getSystemService(DevicePolicyManager.class);
        // Marking the admin active lets the next double tap lock instead of asking again; the new
        // base time of 20_000 keeps those taps apart from the first pair.
        shadowOf(dpm).setActiveAdmin(admin);
        doubleTap(launcher, 20_000);
        assertTrue(launcher.getSystemService(KeyguardManager.class).isKeyguardLocked());
    }

    /**
     * Sends down/up, then down/up again at one point (x 200, y 300): down at time, up +50 ms, down
     * +150 ms, up +200 ms, then runs queued main-looper work so the action completes.
     */
    public static void doubleTap(ProjektLauncher launcher, long time) {
        touch(launcher, time, MotionEvent.ACTION_DOWN, 300);
        touch(launcher, time + 50, MotionEvent.ACTION_UP, 300);
        touch(launcher, time + 150, MotionEvent.ACTION_DOWN, 300);
        touch(launcher, time + 200, MotionEvent.ACTION_UP, 300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(ProjektLauncher launcher, long time, int action, float y) {
        // Each event uses its own time as both down time and event time, at x 200 with no meta
        // state.
        launcher.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 200, y, 0));
    }
}
