/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.util.PendingAnimation (host code, not rebuilt
 * here): an animation set with listeners told whether it ran to the end. Only the members the project
 * names.
 */
package com.android.launcher3.util;

public class PendingAnimation {

    /** Told when the animation ended. */
    public static class OnEndListener {
    }
}
