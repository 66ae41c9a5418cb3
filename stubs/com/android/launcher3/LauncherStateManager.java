/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.LauncherStateManager (host code, not rebuilt here):
 * holds the launcher's current state; the stand-in switches states without animating, showing the
 * drawer, with the scrim behind it, in ALL_APPS only; leaving it resets the drawer's search.
 */
package com.android.launcher3;

import android.view.View;

import app.gesture.ScrimView2;

import projekt.launcher.R;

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
        boolean allApps = state == LauncherState.ALL_APPS;
        if (mState == LauncherState.ALL_APPS && !allApps) {
            // A closed drawer drops its search, as Launcher3 resets the apps view.
            mLauncher.getAppsView().getSearchUiManager().resetSearch();
        }
        mState = state;
        mLauncher.getAppsView().setVisibility(allApps ? View.VISIBLE : View.GONE);
        // The scrim takes the drawer's colour behind the open drawer (progress 0) and clears when it closes.
        ((ScrimView2) mLauncher.findViewById(R.id.scrim_view)).setProgress(allApps ? 0f : 1f);
        // The callback always runs before goToState returns; Launcher3 runs it when an animated
        // transition ends.
        if (onCompleteRunnable != null) {
            onCompleteRunnable.run();
        }
    }
}
