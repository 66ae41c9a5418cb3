/*
 * Stand-in for Quickstep's TouchInteractionService (host program, not rebuilt here): the recents/gesture
 * service the system binds to the default launcher. Nothing binds it in this host, so it is never connected.
 */
package com.android.quickstep;

public class TouchInteractionService {
    public static boolean isConnected() {
        return false;
    }

    /** Handles the system gestures while overview or the launcher is shown. */
    public static class OverviewTouchConsumer {

        /** Runs the action waiting for the gesture to settle; no gesture arrives here. */
        public void runPendingAction() {
        }
    }
}
