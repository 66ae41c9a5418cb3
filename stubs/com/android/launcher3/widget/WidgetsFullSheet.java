/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.widget.WidgetsFullSheet (host code, not rebuilt
 * here): the full-screen widget picker. The stand-in launcher has no widget picker; only the members
 * the project calls.
 */
package com.android.launcher3.widget;

import com.android.launcher3.Launcher;

public class WidgetsFullSheet {

    /** Reloads the widget list; the stand-in lists none. */
    public void refresh() {
    }

    /** Announces the opened sheet to accessibility services; the stand-in never opens. */
    public void announceAccessibilityChanges() {
    }

    /** Opens the widget picker over the launcher; the stand-in has no widget list to show. */
    public static WidgetsFullSheet show(Launcher launcher, boolean animate) {
        // The sheet is never attached or opened here, unlike the launcher's show.
        return new WidgetsFullSheet();
    }
}
