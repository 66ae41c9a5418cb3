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

    // area: aosp
    /** Long press on a menu entry: runs the entry's action. */
    public static void onViewLongClicked(View view) {
    }

    /** Opens the menu anchored at the view. */
    public static void show(View view) {
    }

    /** Runs the action of the menu entry the view shows. */
    public static void handleOptionClick(View view) {
    }

    /** Opens the menu anchored at the view. */
    public static void showOptions(View view) {
    }

    /** The menu's "system settings" entry. */
    public static void startSystemSettings(View view) {
    }
}
