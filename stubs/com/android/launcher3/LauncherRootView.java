/*
 * Stand-in for AOSP Launcher3's LauncherRootView (host program, not rebuilt here): the root layout of
 * the launcher window. Plain FrameLayout; the project only finds views in it, measures and draws it.
 */
package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LauncherRootView extends FrameLayout {

    public LauncherRootView(Context context) {
        super(context);
    }

    public LauncherRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
