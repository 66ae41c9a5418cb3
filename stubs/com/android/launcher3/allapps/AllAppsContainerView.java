/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.allapps.AllAppsContainerView (host code, not
 * rebuilt here): the app drawer. The stand-in drawer has no search box, so starting a search does
 * nothing.
 */
package com.android.launcher3.allapps;

import android.content.Context;
import android.widget.FrameLayout;
import android.view.View;

public class AllAppsContainerView extends FrameLayout {
    private final SearchUiManager mSearchUiManager = () -> {
    };

    public AllAppsContainerView(Context context) {
        super(context);
    }

    public SearchUiManager getSearchUiManager() {
        return mSearchUiManager;
    }

    private final AllAppsStore mAllAppsStore = new AllAppsStore();
    private final AlphabeticalAppsList mApps = new AlphabeticalAppsList(mAllAppsStore);
    private AllAppsRecyclerView mRecyclerView;
    private FloatingHeaderView mHeader;

    public AllAppsStore getAppsStore() {
        return mAllAppsStore;
    }

    public AlphabeticalAppsList getApps() {
        return mApps;
    }

    public AllAppsRecyclerView getActiveRecyclerView() {
        if (mRecyclerView == null) {
            mRecyclerView = new AllAppsRecyclerView(getContext(), null);
            addView(mRecyclerView);
        }
        return mRecyclerView;
    }

    public FloatingHeaderView getFloatingHeaderView() {
        if (mHeader == null) {
            mHeader = new FloatingHeaderView(getContext());
        }
        return mHeader;
    }

    /** Passes focus on to the app list, so the search box does not take first focus. */
    public void handleFocusChange(View view, boolean hasFocus) {
        if (hasFocus && getActiveRecyclerView() != null) {
            getActiveRecyclerView().requestFocus();
        }
    }
}
