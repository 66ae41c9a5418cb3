/*
 * Stand-in for the binder interface of the launcher key app (projekt.launcher.launcherkey), which is not here.
 * Whatever binder it is handed, the key check always refuses.
 */
package projekt.launcher.launcherkey;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ILauncherKeyInterface extends IInterface {
    /** The answer of a key check that did not pass. */
    int KEY_REFUSED = 0;

    int isKeyValid() throws RemoteException;

    final class Stub {
        public static ILauncherKeyInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // The binder is never called. A generated AIDL Stub would return a proxy whose
            // isKeyValid asks the remote service, so the answer would come from the key app rather
            // than the fixed KEY_REFUSED.
            return new ILauncherKeyInterface() {
                @Override
                public int isKeyValid() {
                    return KEY_REFUSED;
                }

                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}
