/*
 * Completes a root IPC connection from a broadcast. An intent is ignored if its bundle is missing,
 * if it is meant for another instance, or if it lacks either binder. Otherwise, under the
 * connection's serviceLock, the old state is cleared, the death listener is linked to the service
 * binder, and the IPC proxy, binder and typed interface are stored. The connection is notified
 * only after the lock is released.
 */
package app.gesture;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import eu.chainfire.librootjava.IRootIPC;

/**
 * Receives the root process's announcement broadcast. Its bundle carries the instance id the
 * announcement is meant for, the root process's IPC binder and the binder of its service; a match
 * connects the connection to them.
 */
public class RootIpcBroadcastReceiver extends BroadcastReceiver {
    public static final String EXTRA_BUNDLE = "bundle";
    public static final String KEY_INSTANCE_ID = "instance_id";
    public static final String KEY_IPC = "ipc";
    public static final String KEY_SERVICE = "service";

    private final RootIpcConnection connection;

    public RootIpcBroadcastReceiver(RootIpcConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getBundleExtra(EXTRA_BUNDLE);
        // A bundle without an instance id reads as -1, which matches only a connection whose id is
        // -1.
        if (bundle == null || bundle.getInt(KEY_INSTANCE_ID, -1) != connection.instanceId) return;
        IBinder ipc = bundle.getBinder(KEY_IPC);
        IBinder service = bundle.getBinder(KEY_SERVICE);
        if (ipc == null || service == null) return;
        synchronized (connection.serviceLock) {
            // Clearing first means a failed link below leaves the connection empty rather than
            // holding an older process's binders.
            connection.clearConnection();
            try {
                // If the process dies after this link, binderDied waits on the serviceLock held
                // here. Its clearConnection then runs after this block and wipes the fields stored
                // below.
                service.linkToDeath(connection.deathListener, 0);
            } catch (RemoteException e) {
                // The root process is already gone.
                RootIpcLog.error(e);
                return;
            }
            connection.rootIpc = new IRootIPC.Proxy(ipc);
            connection.binder = service;
            connection.remoteInterface = RootIpcConnection.toInterface(connection, service);
        }
        // Called after the lock is released, so threads waiting on serviceLock are not held up by
        // the callbacks.
        connection.notifyConnected();
    }
}
