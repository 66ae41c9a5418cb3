/*
 * Stands in for the Google app's overlay service with an in-process Binder. It records the
 * windowAttached configuration, the activity state and the attach count that the launcher sends
 * through ILauncherOverlay transactions. The shadow application routes the launcher's bind intent
 * to that binder. The test then follows window type, client options and feed-theme preferences
 * into the configuration bundle. It also follows pause and stop into the activity state. After
 * App.restartLauncher it checks that the binding count is unchanged and that only the live
 * launcher re-attaches.
 */
package app.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.Process;
import android.view.WindowManager;

import com.google.android.libraries.launcherclient.ILauncherOverlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import projekt.launcher.App;
import projekt.launcher.Home;
import projekt.launcher.ProjektLauncher;

/** The Google app's feed overlay hears the launcher's window, state and feed settings, and is let go with the launcher. */
@RunWith(RobolectricTestRunner.class)
public class LauncherOverlayConnectionTest {
    /**
     * The overlay package the launcher binds to; installing it is required before the bind can
     * resolve.
     */
    private static final String GOOGLE = "com.google.android.googlequicksearchbox";

    /** The Google app's overlay service, in this process, reading what the launcher sent as the service would. */
    static class RecordingOverlay extends Binder {
        /**
         * Replaced on every windowAttached call, so it always holds the latest configuration sent.
         */
        Bundle configuration;
        /**
         * Counts windowAttached calls; the test zeroes it to count only later attaches.
         */
        int attachments;
        /**
         * Stays -1 until the first setActivityState call arrives.
         */
        int activityState = -1;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Reads the interface token the client proxy writes first, so the following reads
            // start at the right place in the parcel.
            data.enforceInterface(ILauncherOverlay.DESCRIPTOR);
            if (code == ILauncherOverlay.Stub.TRANSACTION_setActivityState) {
                activityState = data.readInt();
            } else if (code == ILauncherOverlay.Stub.TRANSACTION_windowAttached) {
                configuration = data.readBundle(getClass().getClassLoader());
                attachments++;
            } else if (code == ILauncherOverlay.Stub.TRANSACTION_getVersion) {
                // Only getVersion sends a reply; the exception header must come before the value
                // because the client reads them in that order. Other codes return true with an
                // empty reply.
                reply.writeNoException();
                reply.writeInt(7);
            }
            return true;
        }
    }

    @Test
    public void overlayGetsTheWindowStateAndFeedSettings() {
        App app = (App) RuntimeEnvironment.getApplication();
        Home.installPackage(GOOGLE);
        RecordingOverlay overlay = new RecordingOverlay();
        Intent bind = new Intent("com.android.launcher3.WINDOW_OVERLAY").setPackage(GOOGLE)
                .setData(Uri.parse("app://" + app.getPackageName() + ":" + Process.myUid()));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(GOOGLE, GOOGLE + ".OverlayService"), overlay);

        ActivityController<ProjektLauncher> controller = Robolectric.buildActivity(ProjektLauncher.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        WindowManager.LayoutParams window = overlay.configuration.getParcelable("layout_params");
        assertEquals(controller.get().getWindow().getAttributes().type, window.type);
        // The launcher sends 15 with default settings; turning off the feed below makes it 14, a
        // difference of only the lowest bit.
        assertEquals(15, overlay.configuration.getInt("client_options"));
        // After setup the launcher is resumed and sends state 3; pause sends 1 and stop sends 0.
        assertEquals(3, overlay.activityState);

        // commit writes at once, and each theme change reaches the overlay as a new windowAttached
        // bundle with is_background_dark updated.
        App.getPrefs().edit().putString("pref_minus_one_theme", "dark").commit();
        assertTrue(overlay.configuration.getBoolean("is_background_dark"));
        App.getPrefs().edit().putString("pref_minus_one_theme", "light").commit();
        assertFalse(overlay.configuration.getBoolean("is_background_dark"));

        App.getPrefs().edit().putBoolean("pref_enable_minus_one", false).commit();
        assertEquals(14, overlay.configuration.getInt("client_options"));

        controller.pause();
        assertEquals(1, overlay.activityState);
        controller.stop();
        assertEquals(0, overlay.activityState);

        // Shown again, then re-created (as a restore or theme change does): the old launcher's binding is gone.
        controller.restart().resume();
        // The count is taken before the restart; equality afterwards means the old launcher's
        // connection was released as the new one bound.
        int bindings = shadowOf(app).getBoundServiceConnections().size();
        App.restartLauncher();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(bindings, shadowOf(app).getBoundServiceConnections().size());
        assertEquals(3, overlay.activityState);
        // Only the live launcher's client tells the overlay of a feed-theme change.
        overlay.attachments = 0;
        App.getPrefs().edit().putString("pref_minus_one_theme", "dark").commit();
        assertEquals(1, overlay.attachments);
    }
}
