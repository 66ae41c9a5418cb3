/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.views.OptionsPopupView (host code, not rebuilt
 * here): the home screen's long-press options menu. The stand-in launcher has no such menu, so these
 * entry points open nothing.
 */
package com.android.launcher3.views;

import android.view.View;

import com.android.launcher3.Launcher;

public class OptionsPopupView {

    /** Shows the options menu at the touch point. */
    public static void showDefaultOptions(Launcher launcher, float x, float y) {
    }

    /** The menu's "edit page" entry. */
    public static void onEditPageClicked(View view) {
    }

    /** The menu's "icon pack" entry. */
    public static void onIconPackClicked(View view) {
    }
}
