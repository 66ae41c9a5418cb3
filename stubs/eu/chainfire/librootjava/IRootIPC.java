/*
 * Small replacement for librootjava's IRootIPC (the library is not served): the root process's IPC
 * endpoint, as seen from the app. The app only says goodbye through it when it lets a connection go.
 */
package eu.chainfire.librootjava;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRootIPC extends IInterface {
    /** Tells the root process that the connection identified by self is leaving. */
    void bye(IBinder self) throws RemoteException;

    /** Calls the root process through its binder. */
    class Proxy implements IRootIPC {
        public static final String DESCRIPTOR = "eu.chainfire.librootjava.IRootIPC";
        private final IBinder remote;

        public Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public void bye(IBinder self) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeStrongBinder(self);
                remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
