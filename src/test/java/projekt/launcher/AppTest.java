/*
 * Tests two App reactions. A package broadcast replaces the running launcher only when the package
 * is a companion one, and a launcher key service that connects to a bare binder leaves the key
 * refused and the app not Pro. The launcher in use is read from LauncherAppState before and after
 * each broadcast.
 */
package projekt.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Looper;

import com.android.launcher3.LauncherAppState;
import com.android.launcher3.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import projekt.launcher.launcherkey.ILauncherKeyInterface;
import projekt.launcher.providers.LauncherKeyService;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void packageChangeRestartsTheLauncherOnlyForACompanionPackage() {
        ProjektLauncher first = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        App app = (App) RuntimeEnvironment.getApplication();

        // Adding an unrelated package must leave the same launcher instance registered.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other")));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(first, LauncherAppState.INSTANCE.mLauncher);

        // Removing a companion package must restart the launcher, so a different instance is
        // registered afterwards.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:ninja.sesame.app.edge")));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, LauncherAppState.INSTANCE.mLauncher);
    }

    @Test
    public void refusedLauncherKeyLeavesTheAppNotPro() {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent bind = new Intent("projekt.launcher.launcherkey.INITIALIZE").setPackage("projekt.launcher.launcherkey");
        // A bind to the key package's INITIALIZE intent connects to a plain Binder that has no
        // interface behind it.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("projekt.launcher.launcherkey", "KeyService"), new Binder());

        // Creating the service starts the bind, and idling delivers the connection.
        Robolectric.buildService(LauncherKeyService.class).create();
        shadowOf(Looper.getMainLooper()).idle();

        // Connecting to that bare binder must leave the state at KEY_REFUSED.
        assertEquals(ILauncherKeyInterface.KEY_REFUSED, app.getLauncherKeyState());
        assertFalse(Utilities.isProApp());
    }
}
