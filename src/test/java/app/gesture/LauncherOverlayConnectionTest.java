package app.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.ComponentName;
import android.os.Bundle;

import com.google.android.libraries.gsa.launcherclient.ClientOptions;
import com.google.android.libraries.gsa.launcherclient.LauncherClient;
import com.google.android.libraries.gsa.launcherclient.LauncherClientCallbacks;
import com.google.android.libraries.launcherclient.ILauncherOverlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import projekt.launcher.ProjektLauncher;

/** J32: the feed overlay's connection hands the bound overlay to the client and back. */
@RunWith(RobolectricTestRunner.class)
public class LauncherOverlayConnectionTest {

    /** A feed overlay in this process that remembers what the launcher sent. */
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
    }

    @Test
    public void boundOverlayReachesTheClient() {
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        int[] status = {-1};
        LauncherClientCallbacks callbacks = state -> status[0] = state;
        LauncherClient client = new LauncherClient(launcher, callbacks, new ClientOptions(15));
        client.mLayoutParams = launcher.getWindow().getAttributes();
        client.mActivityState = 3;

        RecordingOverlay overlay = new RecordingOverlay();
        ComponentName feed = new ComponentName("com.google.android.googlequicksearchbox", "Overlay");
        client.mLauncherService.onServiceConnected(feed, overlay);
        assertSame(overlay, client.mOverlay);
        assertEquals(15, overlay.configuration.getInt("client_options"));
        assertEquals(3, overlay.activityState);

        client.mLauncherService.onServiceDisconnected(feed);
        assertNull(client.mOverlay);
        assertEquals(0, status[0]);
    }
}
