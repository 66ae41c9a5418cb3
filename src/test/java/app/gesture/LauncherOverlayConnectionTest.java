package app.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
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
import projekt.launcher.ProjektLauncher;

/** J32: the Google app's feed overlay hears the launcher's window, state and feed settings, and is let go with the launcher. */
@RunWith(RobolectricTestRunner.class)
public class LauncherOverlayConnectionTest {
    private static final String GOOGLE = "com.google.android.googlequicksearchbox";

    /** The Google app's overlay service, in this process, remembering what the launcher sent. */
    static class RecordingOverlay extends ILauncherOverlay.Stub {
        Bundle configuration;
        int activityState = -1;

        @Override
        public void closeOverlay(int options) {
        }

        @Override
        public void setActivityState(int activityState) {
            this.activityState = activityState;
        }

        @Override
        public void windowAttached(Bundle configuration) {
            this.configuration = configuration;
        }

        @Override
        public int getVersion() {
            return 7;
        }
    }

    @Test
    public void overlayGetsTheWindowStateAndFeedSettings() {
        App app = (App) RuntimeEnvironment.getApplication();
        PackageInfo google = new PackageInfo();
        google.packageName = GOOGLE;
        google.applicationInfo = new ApplicationInfo();
        google.applicationInfo.packageName = GOOGLE;
        shadowOf(app.getPackageManager()).installPackage(google);
        RecordingOverlay overlay = new RecordingOverlay();
        Intent bind = new Intent("com.android.launcher3.WINDOW_OVERLAY").setPackage(GOOGLE)
                .setData(Uri.parse("app://" + app.getPackageName() + ":" + Process.myUid()));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(GOOGLE, GOOGLE + ".OverlayService"), overlay);

        ActivityController<ProjektLauncher> controller = Robolectric.buildActivity(ProjektLauncher.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        WindowManager.LayoutParams window = overlay.configuration.getParcelable("layout_params");
        assertEquals(controller.get().getWindow().getAttributes().type, window.type);
        assertEquals(15, overlay.configuration.getInt("client_options"));
        assertEquals(3, overlay.activityState);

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
        int bindings = shadowOf(app).getBoundServiceConnections().size();
        App.restartLauncher();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(bindings, shadowOf(app).getBoundServiceConnections().size());
        assertEquals(3, overlay.activityState);
    }
}
