/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.BaseActivity (host code, not rebuilt here): the base
 * of the launcher's activities, holding the device profile; only the members the project uses.
 */
package com.android.launcher3;

import android.app.Activity;

public abstract class BaseActivity extends Activity {
    protected DeviceProfile mDeviceProfile;
}
