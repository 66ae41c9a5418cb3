/*
 * Stand-in for AOSP Quickstep's com.android.launcher3.uioverrides.BackButtonAlphaHandler (host code,
 * not rebuilt here): fades the navigation bar's back button with the launcher state. The stand-in
 * launcher has no navigation-bar proxy; only the members the project calls.
 */
package com.android.launcher3.uioverrides;

import android.animation.ValueAnimator;

public class BackButtonAlphaHandler {

    /** Sends the animator's current alpha to the back button; the stand-in has none to fade. */
    public void updateBackButtonAlpha(ValueAnimator animator) {
    }
}
