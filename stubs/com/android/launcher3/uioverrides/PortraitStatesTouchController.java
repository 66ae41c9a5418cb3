/*
 * Stand-in for AOSP Quickstep's com.android.launcher3.uioverrides.PortraitStatesTouchController (host
 * code, not rebuilt here): swipes between the launcher states (home, all apps, overview) in portrait.
 * The stand-in launcher has no state swipes; only the members the project calls.
 */
package com.android.launcher3.uioverrides;

public class PortraitStatesTouchController {

    /** Forgets the swipe in progress; the stand-in tracks none. */
    public void clearState() {
    }

    /** Runs the action deferred until the swipe settles; the stand-in defers none. */
    public void runDeferredAction() {
    }
}
