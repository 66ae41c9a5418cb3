/*
 * Stand-in for AOSP Launcher3's allapps.AllAppsStore (host program, not rebuilt here): the apps the
 * drawer shows, and the listeners told when they change.
 */
package com.android.launcher3.allapps;

import com.android.launcher3.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class AllAppsStore {
    public final List<OnUpdateListener> mUpdateListeners = new ArrayList<>();
    private final List<AppInfo> mApps = new ArrayList<>();

    public interface OnUpdateListener {
        void onAppsUpdated();
    }

    public List<AppInfo> getApps() {
        return mApps;
    }

    /** Replaces the apps and tells the listeners. */
    public void setApps(List<AppInfo> apps) {
        mApps.clear();
        mApps.addAll(apps);
        for (OnUpdateListener listener : new ArrayList<>(mUpdateListeners)) {
            listener.onAppsUpdated();
        }
    }
}
