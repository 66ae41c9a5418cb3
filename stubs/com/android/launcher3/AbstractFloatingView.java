/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.AbstractFloatingView (host code, not rebuilt here):
 * popups and sheets floating over the launcher; the stand-in launcher opens none.
 */
package com.android.launcher3;

public abstract class AbstractFloatingView {

    /** Closes every open floating view of the launcher; the stand-in has none open. */
    public static void closeAllOpenViews(Launcher launcher, boolean animate) {
    }
}
