/*
 * Stand-in for AOSP Quickstep's com.android.quickstep.OtherActivityTouchConsumer (host code, not
 * rebuilt here): handles the swipe-up gesture over another app. The stand-in launcher receives no
 * system gestures; only the members the project calls.
 */
package com.android.quickstep;

import com.android.systemui.shared.system.AssistDataReceiver;

public class OtherActivityTouchConsumer {

    /** Passes the assistant's data to the running recents animation. */
    public void attachAssistData(AssistDataReceiver receiver, RecentsAnimationState state) {
    }

    /** The recents animation started for the gesture. */
    public static class RecentsAnimationState {
    }
}
