/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.InvariantDeviceProfile (host code, not rebuilt
 * here): the device's grid, from which the size profile of a context's display is made.
 */
package com.android.launcher3;

import android.content.Context;

public class InvariantDeviceProfile {

    public DeviceProfile getDeviceProfile(Context context) {
        return new DeviceProfile(context);
    }
}
