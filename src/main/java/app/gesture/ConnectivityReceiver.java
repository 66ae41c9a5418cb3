/*
 * App.offline marks that the key check was put off for lack of network. Each broadcast retries it
 * only when that flag is set, the app instance exists and the device reports being online.
 */
package app.gesture;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.launcher3.Utilities;

import projekt.launcher.App;

/**
 * When the network comes back after the launcher key check was skipped for being offline, runs the check.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        App app = App.getInstance();

        if (App.offline && app != null && Utilities.isOnline(context)) {
            // The flag is cleared before the service starts, so a later broadcast does not start
            // the check a second time.
            App.offline = false;
            app.startLauncherKeyService();
        }
    }
}
