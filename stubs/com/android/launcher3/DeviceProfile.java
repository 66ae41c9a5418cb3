/*
 * Stand-in for AOSP Launcher3's DeviceProfile (host program, not rebuilt here): the running launcher's
 * size profile. Only the members the project calls.
 */
package com.android.launcher3;

public class DeviceProfile {
}
