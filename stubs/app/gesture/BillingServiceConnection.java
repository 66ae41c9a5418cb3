// Stand-in for Google Play Billing's connection to the Play Store billing service (the library is
// not served). It does not talk to the service: once bound it reports setup OK (0), and the
// billing stand-in's queries then answer that nothing was bought.
package app.gesture;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class BillingServiceConnection implements ServiceConnection {
    private final BillingConnection client;
    private final VerificationCallback listener;

    public BillingServiceConnection(BillingConnection client, VerificationCallback listener, Object unused) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.connectionState = 2;
        listener.onFinished(0);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.connectionState = 0;
        listener.onFinished();
    }
}
