/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.Workspace (host code, not rebuilt here): the paged
 * home screen whose children are the CellLayout pages; only the members the project calls. The
 * stand-in does not scroll and has no -1 (feed) page; it holds the first page, sized by the grid
 * settings, with the smartspace on its top row when that is turned on.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import projekt.launcher.R;
import projekt.launcher.views.smartspace.SmartspaceView;

/**
 * Extends FrameLayout, so pages stack in one place instead of sitting side by side as in
 * Launcher3's PagedView-based Workspace.
 */
public class Workspace extends FrameLayout {
    private int mCurrentPage;

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds the first page, pref_desktop_columns x pref_desktop_rows, with the smartspace when pref_smartspace is on. */
    public void bindAndInitFirstWorkspaceScreen() {
        SharedPreferences prefs = Utilities.getPrefs(getContext());
        InvariantDeviceProfile idp = LauncherAppState.getIDP(getContext());
        CellLayout firstPage = new CellLayout(getContext());
        firstPage.setGridSize(prefs.getInt("pref_desktop_columns", idp.numColumnsOriginal),
                prefs.getInt("pref_desktop_rows", idp.numRowsOriginal));
        addView(firstPage);
        if (prefs.getBoolean("pref_smartspace", false)) {
            View qsb = LayoutInflater.from(getContext())
                    .inflate(R.layout.search_container_workspace, firstPage, false);
            firstPage.addViewToCellLayout(qsb, 0, R.id.search_container_workspace,
                    new CellLayout.LayoutParams(0, 0, firstPage.getCountX(), 1), true);
            ((SmartspaceView) qsb).refreshViews();
        }
    }

    public View getPageAt(int index) {
        return getChildAt(index);
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    /** Told while "hide content" fades the pages' items out (or back in); the stand-in keeps nothing for it. */
    public void setPageItemsHidden(boolean hidden) {
    }

    /** Scrolls to the -1 (feed) screen; the stand-in has none. */
    public void scrollToOverlay() {
    }

    public void moveToDefaultScreen() {
        // Only resets the index; nothing scrolls, unlike Launcher3, which snaps to the default
        // page.
        mCurrentPage = 0;
    }

    /** The icon or widget on any page whose tag is the given item; null when none is. */
    public View getViewForTag(Object tag) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CellLayout) {
                ShortcutAndWidgetContainer items = ((CellLayout) getChildAt(i)).getShortcutsAndWidgets();
                for (int j = 0; j < items.getChildCount(); j++) {
                    if (items.getChildAt(j).getTag() == tag) {
                        return items.getChildAt(j);
                    }
                }
            }
        }
        return null;
    }

    /** Runs both callbacks, one after the other. */
    public static void runCallbacks(Runnable first, Runnable second) {
        first.run();
        second.run();
    }

    /** Runs the task deferred until the page scroll settles; the stand-in does not scroll. */
    public void runDeferredTask() {
    }
}
