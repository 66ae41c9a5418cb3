/*
 * Defines a one-method Binder interface in the usual AIDL layout, with Stub as the receiving side
 * that unpacks transactions and Proxy as the sending side that packs them. A caller turns an
 * IBinder into a Bridge with asInterface, which returns the local object when it lives in the same
 * process and a Proxy otherwise. Proxy.connect writes the interface token, the callback's binder
 * and the key int into a Parcel and sends it one-way. Stub.onTransact reads them back in the same
 * order and hands them to the subclass's connect.
 */
package projekt.hyperion.dock;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface Bridge extends IInterface
{
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements Bridge
    {
        /**
         * The descriptor is both registered in the constructor and written as the interface token,
         * so enforceInterface rejects any parcel carrying a different token.
         */
        public static final String DESCRIPTOR = "projekt.hyperion.dock.Bridge";
        /** Construct the stub at attach it to the interface. */
        public Stub()
        {
            this.attachInterface(this, Bridge.Stub.DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an projekt.hyperion.dock.Bridge interface,
         * generating a proxy if needed.
         */
        public static Bridge asInterface(IBinder obj)
        {
            if (obj==null)
            {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(Bridge.Stub.DESCRIPTOR);
            // queryLocalInterface is non-null only for a binder in this process attached under the
            // same descriptor, so same-process callers get the object itself and skip parcel
            // marshalling.
            if (iin!=null && iin instanceof Bridge)
            {
                return (Bridge) iin;
            } else {
                return new Bridge.Stub.Proxy(obj);
            }
        }

        @Override public IBinder asBinder()
        {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            switch (code)
            {
                case TRANSACTION_connect:
                {
                    // Reads must follow the Proxy's write order: token, strong binder, then int;
                    // reading out of order would misinterpret the bytes.
                    data.enforceInterface(Bridge.Stub.DESCRIPTOR);
                    BridgeCallback _arg0;
                    _arg0 = BridgeCallback.Stub.asInterface(data.readStrongBinder());
                    int _arg1;
                    _arg1 = data.readInt();
                    this.connect(_arg0, _arg1);
                    // Nothing is written to reply because the Proxy sends this call one-way with
                    // no reply parcel; returning true marks the code as handled.
                    return true;
                }
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(Bridge.Stub.DESCRIPTOR);
                    return true;
                }
            }
            // Codes other than connect and the descriptor query fall through to Binder's default
            // handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements Bridge
        {
            public IBinder mRemote;

            public Proxy(IBinder remote)
            {
                mRemote = remote;
            }

            @Override public IBinder asBinder()
            {
                return mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return Bridge.Stub.DESCRIPTOR;
            }

            @Override
            public void connect(BridgeCallback callback, int pressedKey) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(Bridge.Stub.DESCRIPTOR);
                    // A null callback is sent as a null binder, which asInterface on the receiving
                    // side maps back to null.
                    _data.writeStrongBinder((callback!=null ?
                            callback.asBinder() : null));
                    _data.writeInt(pressedKey);
                    // With FLAG_ONEWAY and a null reply, transact returns without waiting for the
                    // remote connect to run, so exceptions thrown there never reach this caller.
                    mRemote.transact(Stub.TRANSACTION_connect, _data, null, IBinder.FLAG_ONEWAY);
                }
                finally
                {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws.
                    _data.recycle();
                }
            }
        }

        /**
         * Both sides must agree on this code; it is the first value the platform leaves free for
         * interface calls.
         */
        public static final int TRANSACTION_connect = (IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public void connect(BridgeCallback callback, int pressedKey) throws RemoteException;
}
