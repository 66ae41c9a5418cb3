/*
 * Stand-in for AOSP Quickstep's com.android.quickstep.MotionEventQueue (host code, not rebuilt here):
 * queues the touches of a system gesture for the next frame. The stand-in launcher receives no
 * system gestures; only the members the project calls.
 */
package com.android.quickstep;

public class MotionEventQueue {

    /** Hands the queued events to the consumer; the stand-in queues none. */
    public static void runQueue(MotionEventQueue queue) {
    }

    /** Drops the queued events and the consumer. */
    public void reset() {
    }
}
