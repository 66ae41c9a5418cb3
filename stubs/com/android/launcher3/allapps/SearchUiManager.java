/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.allapps.SearchUiManager (host code, not rebuilt
 * here): the drawer's search box; only the member the project calls.
 */
package com.android.launcher3.allapps;

public interface SearchUiManager {
    void startSearch();
}
