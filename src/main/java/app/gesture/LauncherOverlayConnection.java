/*
 * Holds the service connection to a launcher overlay and relays its binder to a weakly held
 * LauncherClient. Both connection callbacks go through setOverlay, which copies the overlay onto
 * the client and either reports status 0 when it is gone or exchanges configuration when the
 * client has layout params. The attached flag, set by setAttached, decides whether a missing
 * overlay triggers reconnect(), both on attaching and after a disconnect.
 */
package app.gesture;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.google.android.libraries.gsa.launcherclient.BaseClientService;
import com.google.android.libraries.gsa.launcherclient.LauncherClient;
import com.google.android.libraries.launcherclient.ILauncherOverlay;

import java.lang.ref.WeakReference;

public class LauncherOverlayConnection extends BaseClientService {

    public static LauncherOverlayConnection instance;

    public ILauncherOverlay overlay;
    public boolean attached;

    /**
     * Weak so this connection does not keep the client alive; getClient returns null before it is
     * set or once it is collected.
     */
    public WeakReference<LauncherClient> clientRef;

    public LauncherOverlayConnection(Context context) {
        super(context, 33);
    }

    public final LauncherClient getClient() {
        WeakReference<LauncherClient> clientRef = this.clientRef;
        if (clientRef != null) {
            return clientRef.get();
        }

        return null;
    }

    public final void setOverlay(ILauncherOverlay overlay) {
        this.overlay = overlay;

        LauncherClient client = getClient();
        if (client != null) {
            // Hand the new overlay to the client and update its state accordingly
            client.mOverlay = this.overlay;
            if (client.mOverlay == null) {
                client.notifyStatusChanged(0);
            } else if (client.mLayoutParams != null) {
                client.exchangeConfig();
            }
        }
    }

    public final void setAttached(boolean attached) {
        this.attached = attached;

        // Reconnect if attached while no overlay is bound
        if (this.attached && overlay == null) {
            reconnect();
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        ILauncherOverlay localOverlay = ILauncherOverlay.Stub.asInterface(service);

        setOverlay(localOverlay);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        setOverlay(null);

        // setOverlay(null) has just cleared the overlay, so this reconnects whenever attached.
        if (attached && overlay == null) {
            reconnect();
        }

        LauncherClient client = getClient();
        if (client != null) {
            client.onServiceDisconnected();
        }
    }
}
