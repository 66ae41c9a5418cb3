/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.views.ScrimView (host code, not rebuilt here):
 * the scrim behind all apps with its drag handle. The scrim CustomScrimView extends is app.gesture.ScrimView2;
 * only the members the project calls here.
 */
package com.android.launcher3.views;

import android.animation.ValueAnimator;
import android.graphics.Rect;

public class ScrimView {

    /** Invalidates the drag handle's area while its animation runs; the stand-in draws no handle. */
    public void updateBounds(Rect bounds, ValueAnimator animation) {
    }
}
