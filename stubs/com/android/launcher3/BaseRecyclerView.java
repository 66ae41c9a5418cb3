/*
 * Stand-in for AOSP Launcher3's BaseRecyclerView (host program, not rebuilt here): the drawer's
 * scrolling list. Only the members the project calls.
 */
package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerView extends RecyclerView {
    public BaseRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** How far the list is scrolled from its top, in px. */
    public int getCurrentScrollY() {
        // Launcher3 leaves this abstract for each list to compute. Here RecyclerView's own scroll
        // offset is used.
        return computeVerticalScrollOffset();
    }
}
