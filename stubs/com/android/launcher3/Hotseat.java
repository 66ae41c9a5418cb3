/*
 * Stand-in for AOSP Launcher3's Hotseat (host program, not rebuilt here): the dock at the bottom of
 * the home screen. It fills the project's paged dock (HotseatPagedView) with pref_hotseat_pages
 * pages of pref_hotseat_columns cells, with the smartspace above the pages when
 * pref_show_smartspace_in_dock is on and the search bar below them when pref_show_dock_search_bar
 * is on. Only the members the project calls.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import projekt.launcher.R;
import projekt.launcher.views.HotseatPagedView;
import projekt.launcher.views.smartspace.SmartspaceView;

public class Hotseat extends LinearLayout {
    private HotseatPagedView mPages;

    public Hotseat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        SharedPreferences prefs = Utilities.getPrefs(getContext());
        int columns = prefs.getInt("pref_hotseat_columns", LauncherAppState.getIDP(getContext()).numHotseatIconsOriginal);
        mPages = findViewById(R.id.hotseat_pages);
        for (int i = 0; i < prefs.getInt("pref_hotseat_pages", 1); i++) {
            CellLayout page = new CellLayout(getContext());
            page.setGridSize(columns, 1);
            mPages.addView(page);
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (prefs.getBoolean("pref_show_smartspace_in_dock", false)) {
            SmartspaceView smartspace = (SmartspaceView) inflater.inflate(R.layout.search_container_workspace, this, false);
            addView(smartspace, 0);
            smartspace.refreshViews();
        }
        if (prefs.getBoolean("pref_show_dock_search_bar", true)) {
            addView(inflater.inflate(R.layout.search_container_hotseat, this, false));
        }
    }

    /** The dock page shown now. */
    public CellLayout getLayout() {
        return mPages.getPageAt(mPages.getCurrentPage());
    }
}
