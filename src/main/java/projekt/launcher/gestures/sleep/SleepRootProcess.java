package projekt.launcher.gestures.sleep;

import android.os.IBinder;
import android.os.SystemClock;

/**
 * Entry point of the root process (started through app_process by SleepRootTask as
 * "projekt.launcher:sleepRoot"): puts the device to sleep through the power service, which only a
 * privileged process may do, then exits.
 */
public class SleepRootProcess {

    public static void main(String[] args) throws Exception {
        Object binder = Class.forName("android.os.ServiceManager")
                .getMethod("getService", String.class).invoke(null, "power");
        Object powerManager = Class.forName("android.os.IPowerManager$Stub")
                .getMethod("asInterface", IBinder.class).invoke(null, binder);
        powerManager.getClass().getMethod("goToSleep", long.class, int.class, int.class)
                .invoke(powerManager, SystemClock.uptimeMillis(), 0, 0);
    }
}
