/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.anim.Interpolators (host code, not rebuilt here):
 * the launcher's shared interpolators. Only the members the project calls.
 */
package com.android.launcher3.anim;

import android.view.animation.Interpolator;

public class Interpolators {

    /** An overshooting fling: one interpolator up to the overshoot point, another back from it. */
    public static class OvershootParams {

        /** Runs first up to split (a fraction of the whole), then second over the rest. */
        public static float interpolate(float split, Interpolator first, Interpolator second, float t) {
            return t <= split
                    ? first.getInterpolation(t / split)
                    : second.getInterpolation((t - split) / (1 - split));
        }
    }
}
