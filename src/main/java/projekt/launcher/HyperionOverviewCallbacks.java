/*
 * Extends the overview callbacks so that closing all windows also closes the launcher's overlay
 * through its LauncherClient, passing 601 when the launcher is started and not forced invisible
 * and 0 otherwise.
 */
package projekt.launcher;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.Keep;

import com.android.launcher3.LauncherAppState;
import com.android.quickstep.OverviewCallbacks;
import com.google.android.libraries.gsa.launcherclient.LauncherClient;

public class HyperionOverviewCallbacks extends OverviewCallbacks {
    /**
     * Keep stops code shrinking from removing this constructor.
     */
    @Keep
    public HyperionOverviewCallbacks(Context context) {
        super();
    }

    @Override
    public void closeAllWindows() {
        super.closeAllWindows();

        // The model's callback is cast to ProjektLauncher; it is null when no launcher is
        // registered, and then only the parent's closing runs.
        ProjektLauncher launcher = (ProjektLauncher) LauncherAppState.INSTANCE.mModel.getCallback();

        if (launcher == null) {
            return;
        }

        final LauncherClient client = launcher.getLauncherClient();

        if (client == null) {
            return;
        }

        if (launcher.isStarted() && !launcher.isForceInvisible()) {
            try {
                // RemoteException is swallowed, so an unreachable overlay does not interrupt
                // closing the windows.
                if (client.mOverlay != null) {
                    client.mOverlay.closeOverlay(601);
                }
            } catch (RemoteException e) {
                // Do nothing
            }
        } else {
            try {
                if (client.mOverlay != null) {
                    client.mOverlay.closeOverlay(0);
                }
            } catch (RemoteException e) {
                // Do nothing
            }
        }
    }
}
