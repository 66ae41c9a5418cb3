/*
 * Stand-in for AOSP Launcher3's allapps.AlphabeticalAppsList (host program, not rebuilt here): the
 * drawer's apps in label order, narrowed by a search filter when one is set.
 */
package com.android.launcher3.allapps;

import com.android.launcher3.AppInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AlphabeticalAppsList {
    private final AllAppsStore mStore;
    private List<AppInfo> mFilter;

    public AlphabeticalAppsList(AllAppsStore store) {
        mStore = store;
    }

    /** Every app, sorted by label. */
    public List<AppInfo> getApps() {
        List<AppInfo> apps = new ArrayList<>(mStore.getApps());
        Collections.sort(apps, (a, b) -> String.valueOf(a.title).compareToIgnoreCase(String.valueOf(b.title)));
        return apps;
    }

    /** Shows only the given apps, in that order; null shows every app again. */
    public void setOrderedFilter(List<AppInfo> filter) {
        mFilter = filter;
    }

    /** The apps the drawer shows now. */
    public List<AppInfo> getShownApps() {
        return mFilter != null ? mFilter : getApps();
    }
}
