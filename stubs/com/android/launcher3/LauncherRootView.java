/*
 * Stand-in for AOSP Launcher3's LauncherRootView (host program, not rebuilt here): the root layout of
 * the launcher window. Plain FrameLayout; the project finds views in it, measures and draws it. The window
 * insets (status and navigation bars) go to the device profile and to the views that take them.
 */
package com.android.launcher3;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * Extends FrameLayout directly, while Launcher3's root view extends InsettableFrameLayout.
 */
public class LauncherRootView extends FrameLayout {

    public LauncherRootView(Context context) {
        super(context);
    }

    public LauncherRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets windowInsets) {
        Rect insets = new Rect(windowInsets.getSystemWindowInsetLeft(),
                windowInsets.getSystemWindowInsetTop(), windowInsets.getSystemWindowInsetRight(),
                windowInsets.getSystemWindowInsetBottom());
        Launcher.getLauncher(getContext()).getDeviceProfile().mInsets.set(insets);
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof Insettable) {
                ((Insettable) getChildAt(i)).setInsets(insets);
            }
        }
        return super.onApplyWindowInsets(windowInsets);
    }
}
