/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.allapps.SearchUiManager (host code, not rebuilt
 * here): the drawer's search box; only the member the project calls.
 */
package com.android.launcher3.allapps;

import android.view.KeyEvent;

public interface SearchUiManager {
    default void startSearch() {
        startSearching();
    }

    /** Opens the search; the launcher's search bar names it startSearching. */
    void startSearching();

    default void initialize(AllAppsContainerView containerView) {
    }

    /** Clears the search when the drawer closes. */
    default void resetSearch() {
    }

    default void preDispatchKeyEvent(KeyEvent event) {
    }

    /** The drawer was reset to its top. */
    default void onReset() {
    }
}
