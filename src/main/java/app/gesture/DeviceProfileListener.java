/*
 * Adapter that forwards device profile change notifications to the ThemeController given at
 * construction.
 */
package app.gesture;

import com.android.launcher3.DeviceProfile;

public final class DeviceProfileListener implements DeviceProfile.OnDeviceProfileChangeListener {
    private final ThemeController host;

    public DeviceProfileListener(ThemeController themeController) {
        this.host = themeController;
    }

    @Override  // com.android.launcher3.DeviceProfile$OnDeviceProfileChangeListener
    public final void onDeviceProfileChanged(DeviceProfile deviceProfile) {
        // The new profile is passed on as is, and the host does all of the handling.
        this.host.onDeviceProfileChanged(deviceProfile);
    }
}
