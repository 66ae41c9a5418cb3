package projekt.hyperion.dock;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Callback binder the dock companion app hands to {@link Bridge#connect}. Bridge only needs to
 * turn the received binder back into this interface.
 */
public interface BridgeCallback extends IInterface
{
    public static abstract class Stub extends Binder implements BridgeCallback
    {
        public static final String DESCRIPTOR = "projekt.hyperion.dock.BridgeCallback";

        public static BridgeCallback asInterface(IBinder obj)
        {
            if (obj == null)
            {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof BridgeCallback)
            {
                return (BridgeCallback) iin;
            }
            return new Proxy(obj);
        }

        private static class Proxy implements BridgeCallback
        {
            private final IBinder mRemote;

            Proxy(IBinder remote)
            {
                mRemote = remote;
            }

            @Override public IBinder asBinder()
            {
                return mRemote;
            }
        }
    }
}
