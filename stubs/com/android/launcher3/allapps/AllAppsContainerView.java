/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.allapps.AllAppsContainerView (host code, not
 * rebuilt here): the app drawer: its list of apps (apps_list_view, pref_drawer_columns wide) and its search bar
 * (search_container_all_apps, the SearchUiManager).
 */
package com.android.launcher3.allapps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.Utilities;

import projekt.launcher.R;

public class AllAppsContainerView extends FrameLayout {
    private SearchUiManager mSearchUiManager;

    public AllAppsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mRecyclerView = findViewById(R.id.apps_list_view);
        AllAppsGridAdapter adapter = new AllAppsGridAdapter(Launcher.getLauncher(getContext()), mApps);
        mApps.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), Utilities
                .getPrefs(getContext()).getInt("pref_drawer_columns", LauncherAppState.getIDP(getContext()).numColumnsOriginal)));
        mRecyclerView.setAdapter(adapter);
        mSearchUiManager = findViewById(R.id.search_container_all_apps);
        mSearchUiManager.initialize(this);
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

    /**
     * Always the one list; Launcher3 has a second list for work-profile apps and returns the one
     * whose tab shows.
     */
    public AllAppsRecyclerView getActiveRecyclerView() {
        return mRecyclerView;
    }

    public FloatingHeaderView getFloatingHeaderView() {
        if (mHeader == null) {
            // Built lazily and never added to the view tree, while Launcher3 takes its header from
            // the inflated layout.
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
