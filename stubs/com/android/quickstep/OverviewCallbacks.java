/*
 * Stand-in for Quickstep's OverviewCallbacks (host program, not rebuilt here): called by the recents
 * screen.
 */
package com.android.quickstep;

public class OverviewCallbacks {

    /** Recents closes the windows over the launcher; the stand-in launcher has none of its own. */
    public void closeAllWindows() {
    }
}
