/*
 * Stand-in for AOSP Launcher3's allapps.AlphabeticalAppsList (host program, not rebuilt here): the
 * drawer's apps in label order, narrowed by a search filter when one is set; the drawer's list is
 * told when either changes.
 */
package com.android.launcher3.allapps;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.AppInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AlphabeticalAppsList implements AllAppsStore.OnUpdateListener {
    private final AllAppsStore mStore;
    private List<AppInfo> mFilter;
    private RecyclerView.Adapter<?> mAdapter;

    public AlphabeticalAppsList(AllAppsStore store) {
        mStore = store;
        mStore.mUpdateListeners.add(this);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mAdapter = adapter;
    }

    @Override
    public void onAppsUpdated() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /** Every app, sorted by label. */
    public List<AppInfo> getApps() {
        List<AppInfo> apps = new ArrayList<>(mStore.getApps());
        // Sorts by case-insensitive title only, while Launcher3 orders with a locale collator and
        // breaks ties by component and user.
        Collections.sort(apps, (a, b) -> String.valueOf(a.title).compareToIgnoreCase(String.valueOf(b.title)));
        return apps;
    }

    /** Shows only the given apps, in that order; null shows every app again. */
    public void setOrderedFilter(List<AppInfo> filter) {
        mFilter = filter;
        onAppsUpdated();
    }

    /** The apps the drawer shows now. */
    public List<AppInfo> getShownApps() {
        return mFilter != null ? mFilter : getApps();
    }
}
