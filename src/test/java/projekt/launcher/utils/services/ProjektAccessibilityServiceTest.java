/*
 * Checks the lock-screen action of the double-tap gesture when it is set to lock through the
 * accessibility service. The test resolves the service from the manifest by its action, creates it
 * with a ServiceController and calls init on the binder that onBind returns, which is what
 * connects it. A double tap must then record exactly GLOBAL_ACTION_LOCK_SCREEN. After the service
 * is destroyed, the same gesture must open the accessibility settings screen instead.
 */
package projekt.launcher.utils.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.IAccessibilityServiceClient;
import android.accessibilityservice.IAccessibilityServiceConnection;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.List;

import app.gesture.LauncherGestureControllerTest;
import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;

/** The lock-screen gesture locks through the accessibility service while the system has it connected. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ProjektAccessibilityServiceTest {

    @Test
    public void lockGestureLocksThroughTheConnectedServiceAndAsksToEnableItOnceItIsGone() throws Exception {
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        // Both keys are needed: the double-tap action selects locking, and the mode selects the
        // accessibility route for it.
        App.getPrefs().edit().putString("pref_double_tap_action", "lock_screen")
                .putString("pref_lock_screen_mode", "screen_lock_accessibility").commit();

        // The system finds the service by its action, binds it and connects it.
        Intent bind = new Intent(AccessibilityService.SERVICE_INTERFACE).setPackage(launcher.getPackageName());
        ServiceInfo declared = launcher.getPackageManager().resolveService(bind, 0).serviceInfo;
        assertEquals(ProjektAccessibilityService.class.getName(), declared.name);
        // The system only binds an accessibility service that is protected by
        // BIND_ACCESSIBILITY_SERVICE, so the manifest entry must declare it.
        assertEquals(Manifest.permission.BIND_ACCESSIBILITY_SERVICE, declared.permission);
        ServiceController<ProjektAccessibilityService> controller =
                Robolectric.buildService(ProjektAccessibilityService.class, bind).create();
        // init with a default connection and connection id 1 is the call the system makes on
        // connect; the idle below runs whatever the service posts in response.
        IAccessibilityServiceClient.Stub.asInterface(controller.get().onBind(bind))
                .init(new IAccessibilityServiceConnection.Default(), 1, null);
        shadowOf(Looper.getMainLooper()).idle();

        LauncherGestureControllerTest.doubleTap(launcher, 10_000);
        // A one-item list means the gesture performed exactly one global action, the lock.
        assertEquals(List.of(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN),
                shadowOf(controller.get()).getGlobalActionsPerformed());

        // Once the service is gone the gesture sends the user to enable it again.
        controller.destroy();
        // Clears earlier starts so the intent read below can only come from the second double tap.
        shadowOf(launcher).clearNextStartedActivities();
        LauncherGestureControllerTest.doubleTap(launcher, 20_000);
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());
    }
}
