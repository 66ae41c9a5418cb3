/*
 * Stand-in for AOSP Launcher3's allapps.AllAppsRecyclerView (host program, not rebuilt here): the
 * list of apps in the drawer.
 */
package com.android.launcher3.allapps;

import android.content.Context;
import android.util.AttributeSet;

import com.android.launcher3.BaseRecyclerView;

public class AllAppsRecyclerView extends BaseRecyclerView {
    public AllAppsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
