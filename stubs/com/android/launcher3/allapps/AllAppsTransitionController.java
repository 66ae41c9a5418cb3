/*
 * Stand-in for AOSP Launcher3's allapps.AllAppsTransitionController (host program, not rebuilt
 * here): moves the drawer between closed and open. Only the members the project calls.
 */
package com.android.launcher3.allapps;

public class AllAppsTransitionController {
    /** Space at the drawer's edges that the drawer's travel leaves out; the stand-in drawer does not travel. */
    public void setScrollRangeDelta(float delta) {
    }
}
