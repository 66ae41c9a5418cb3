/*
 * A death listener linked to the service binder. It clears the connection while holding the same
 * serviceLock that the broadcast receiver holds while filling the connection in.
 */
package app.gesture;

import android.os.IBinder;

/**
 * Drops the connection when the root process dies.
 */
public class RootIpcDeathRecipient implements IBinder.DeathRecipient {
    private final RootIpcConnection connection;

    public RootIpcDeathRecipient(RootIpcConnection connection) {
        this.connection = connection;
    }

    @Override
    public void binderDied() {
        synchronized (connection.serviceLock) {
            connection.clearConnection();
        }
    }
}
