/*
 * Stand-in for AOSP Launcher3's Launcher activity (host program, not rebuilt here). A plain Activity that
 * registers itself with LauncherAppState and shows an empty workspace; only members the project calls.
 */
package com.android.launcher3;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Launcher extends Activity {
    private boolean started;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LauncherAppState.getInstance(this).mLauncher = this;
        FrameLayout workspace = new FrameLayout(this);
        workspace.setContentDescription("workspace");
        setContentView(workspace);
    }

    @Override
    protected void onStart() {
        super.onStart();
        started = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        started = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LauncherAppState state = LauncherAppState.INSTANCE;
        if (state != null && state.mLauncher == this) {
            state.mLauncher = null;
        }
    }

    public boolean isStarted() {
        return started;
    }

    // area: uihelper
    private DeviceProfile mDeviceProfile;

    public DeviceProfile getDeviceProfile() {
        if (mDeviceProfile == null) {
            mDeviceProfile = new DeviceProfile(this);
        }
        return mDeviceProfile;
    }
}
