/*
 * Stand-in for Quickstep's OverviewCallbacks (host program, not rebuilt here): called by the recents
 * screen, which makes the class R.string.overview_callbacks_class names (the project's).
 */
package com.android.quickstep;

public class OverviewCallbacks {

    /** Recents closes the windows over the launcher; the stand-in launcher has none of its own. */
    public void closeAllWindows() {
    }
}
