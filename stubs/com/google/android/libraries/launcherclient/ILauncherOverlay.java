/*
 * Replacement for the Google launcher-client library's ILauncherOverlay binder interface (library
 * not served): the -1 screen (feed) overlay service as the launcher talks to it. Written for this
 * build with only the calls the launcher makes; its transaction codes are its own.
 */
package com.google.android.libraries.launcherclient;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILauncherOverlay extends IInterface {
    String DESCRIPTOR = "com.google.android.libraries.launcherclient.ILauncherOverlay";

    /** Closes the overlay; the options say how (for example 601: animated, from the launcher). */
    void closeOverlay(int options) throws RemoteException;

    /** The launcher's state: bit 1 started, bit 2 resumed. */
    void setActivityState(int activityState) throws RemoteException;

    /** The launcher's window and configuration (options, theme extras). */
    void windowAttached(Bundle configuration) throws RemoteException;

    /** The overlay's protocol version; theme extras need 7 or later. */
    int getVersion() throws RemoteException;

    /**
     * Unlike an AIDL-generated stub, this one neither overrides onTransact nor calls
     * attachInterface. A service built on it therefore does not unpack or dispatch the four calls,
     * and asInterface on its own binder finds no local interface and wraps it in a Proxy.
     */
    abstract class Stub extends Binder implements ILauncherOverlay {
        public static final int TRANSACTION_closeOverlay = IBinder.FIRST_CALL_TRANSACTION;
        public static final int TRANSACTION_setActivityState = IBinder.FIRST_CALL_TRANSACTION + 1;
        public static final int TRANSACTION_windowAttached = IBinder.FIRST_CALL_TRANSACTION + 2;
        public static final int TRANSACTION_getVersion = IBinder.FIRST_CALL_TRANSACTION + 3;

        public static ILauncherOverlay asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ILauncherOverlay) {
                return (ILauncherOverlay) local;
            }
            return new Proxy(binder);
        }

        private static class Proxy implements ILauncherOverlay {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            private void sendOneWay(int code, Parcel data) throws RemoteException {
                try {
                    mRemote.transact(code, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void closeOverlay(int options) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(options);
                sendOneWay(TRANSACTION_closeOverlay, data);
            }

            @Override
            public void setActivityState(int activityState) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(activityState);
                sendOneWay(TRANSACTION_setActivityState, data);
            }

            @Override
            public void windowAttached(Bundle configuration) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeBundle(configuration);
                sendOneWay(TRANSACTION_windowAttached, data);
            }

            @Override
            public int getVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getVersion, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    data.recycle();
                    reply.recycle();
                }
            }
        }
    }
}
