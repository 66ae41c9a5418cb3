/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.LauncherStateManager (host code, not rebuilt here):
 * holds the launcher's current state; the stand-in switches states without animating.
 */
package com.android.launcher3;

public class LauncherStateManager {
    private LauncherState mState = LauncherState.NORMAL;

    public LauncherState getState() {
        return mState;
    }

    public void goToState(LauncherState state) {
        mState = state;
    }

    public void goToState(LauncherState state, boolean animated, Runnable onCompleteRunnable) {
        mState = state;
        if (onCompleteRunnable != null) {
            onCompleteRunnable.run();
        }
    }
}
