/*
 * Stand-in for AOSP Launcher3's InvariantDeviceProfile (host program, not rebuilt here): the grid the
 * launcher was configured with. The stand-in uses AOSP's default 5 x 5 grid with a 5-icon dock.
 */
package com.android.launcher3;

import android.content.Context;

public class InvariantDeviceProfile {
    public final int numRowsOriginal = 5;
    public final int numColumnsOriginal = 5;
    public final int numHotseatIconsOriginal = 5;

    public DeviceProfile getDeviceProfile(Context context) {
        return new DeviceProfile(context);
    }
}
