/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.allapps.AllAppsContainerView (host code, not
 * rebuilt here): the app drawer: its list of apps (apps_list_view, pref_drawer_columns wide) and its search bar
 * (search_container_all_apps, the SearchUiManager).
 */
package com.android.launcher3.allapps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherAppState;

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
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), com.android.launcher3.Utilities
                .getPrefs(getContext()).getInt("pref_drawer_columns", LauncherAppState.getIDP(getContext()).numColumnsOriginal)));
        mRecyclerView.setAdapter(adapter);
        mSearchUiManager = findViewById(R.id.search_container_all_apps);
        mSearchUiManager.initialize(this);
    }

    public SearchUiManager getSearchUiManager() {
        return mSearchUiManager;
    }

    // area: launcherui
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
        return mRecyclerView;
    }

    public FloatingHeaderView getFloatingHeaderView() {
        if (mHeader == null) {
            mHeader = new FloatingHeaderView(getContext());
        }
        return mHeader;
    }

    // area: aosp
    /** Passes focus on to the app list, so the search box does not take first focus. */
    public void handleFocusChange(android.view.View view, boolean hasFocus) {
        if (hasFocus && getActiveRecyclerView() != null) {
            getActiveRecyclerView().requestFocus();
        }
    }

    // area: merged
    /** Ids of views whose spring animation is still running; children are clipped once none is. */
    private final java.util.Set<Integer> mSpringViews = new java.util.HashSet<>();

    public void removeSpringView(int id) {
        mSpringViews.remove(id);
        setClipChildren(mSpringViews.isEmpty());
    }

    /** Ties a search view's spring to this drawer. */
    public static class SearchViewSpringSetup {
        public AllAppsContainerView container;

        /** When the spring of the view {@link #searchViewId} ends, it stops being a spring view. */
        public static class SpringEndListener {
            public SearchViewSpringSetup parent;
            public int searchViewId;
        }
    }
}
