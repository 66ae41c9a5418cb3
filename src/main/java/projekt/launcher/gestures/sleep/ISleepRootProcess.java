package projekt.launcher.gestures.sleep;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface of the root sleep process, in the AIDL layout (nested Stub and Stub.Proxy) that
 * RootIpcConnection looks up to turn the received binder into this interface.
 */
public interface ISleepRootProcess extends IInterface {

    abstract class Stub extends Binder implements ISleepRootProcess {
        public static final String DESCRIPTOR = "projekt.launcher.gestures.sleep.ISleepRootProcess";

        static class Proxy implements ISleepRootProcess {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
