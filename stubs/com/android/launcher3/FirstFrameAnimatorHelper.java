/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.FirstFrameAnimatorHelper (host code, not rebuilt
 * here): counts drawn frames so animations can skip the frames lost to a slow first draw. The stand-in
 * starts no such animation, so it keeps no count; only the members the project calls.
 */
package com.android.launcher3;

public class FirstFrameAnimatorHelper {
    /** Called from the global draw listener on every frame. */
    public static void incrementFrameCounter() {
    }
}
