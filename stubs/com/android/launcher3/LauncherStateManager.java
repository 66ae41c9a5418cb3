/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.LauncherStateManager (host code, not rebuilt here):
 * holds the launcher's current state; the stand-in switches states without animating, showing the
 * drawer in ALL_APPS only.
 */
package com.android.launcher3;

public class LauncherStateManager {
    private final Launcher mLauncher;
    private LauncherState mState = LauncherState.NORMAL;

    public LauncherStateManager(Launcher launcher) {
        mLauncher = launcher;
    }

    public LauncherState getState() {
        return mState;
    }

    public void goToState(LauncherState state) {
        goToState(state, false, null);
    }

    /** Switches the state; the drawer shows only in ALL_APPS. */
    public void goToState(LauncherState state, boolean animated, Runnable onCompleteRunnable) {
        mState = state;
        mLauncher.getAppsView().setVisibility(state == LauncherState.ALL_APPS ? android.view.View.VISIBLE
                : android.view.View.GONE);
        if (onCompleteRunnable != null) {
            onCompleteRunnable.run();
        }
    }
}
