/*
 * Stand-in for AOSP Launcher3's PagedView (host program, not rebuilt here): pages side by side, one
 * screen wide each, scrolled by horizontal drags and snapped to a whole page, with a page
 * indicator (the view with id dot_page_indicator in the launcher's window). Only the members the project calls.
 */
package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.android.launcher3.pageindicators.PageIndicator;

import projekt.launcher.R;

public abstract class PagedView<T extends View & PageIndicator> extends ViewGroup {
    protected T mPageIndicator;
    protected int mCurrentPage;
    private float mDownX;
    private int mDownScrollX;

    public PagedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mPageIndicator == null) {
            View indicator = getRootView().findViewById(R.id.dot_page_indicator);
            if (indicator instanceof PageIndicator) {
                mPageIndicator = (T) indicator;
                mPageIndicator.setMarkersCount(getPageCount());
                mPageIndicator.setActiveMarker(mCurrentPage);
            }
        }
    }

    public T getPageIndicator() {
        return mPageIndicator;
    }

    public View getPageAt(int index) {
        return getChildAt(index);
    }

    public int getPageCount() {
        return getChildCount();
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public int getNextPage() {
        // Always the current page here, since snaps are instant; Launcher3 returns the page a
        // running scroll is headed for.
        return mCurrentPage;
    }

    public void snapToPage(int page) {
        mCurrentPage = Math.max(0, Math.min(page, getPageCount() - 1));
        // Jumps straight to the page, while Launcher3 animates the snap with its scroller.
        scrollTo(mCurrentPage * getWidth(), 0);
        if (mPageIndicator != null) {
            mPageIndicator.setActiveMarker(mCurrentPage);
        }
    }

    public int computeMaxScrollX() {
        return Math.max(0, (getPageCount() - 1) * getWidth());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The view's own handling detects a long press on the pages; dragging them cancels it.
        boolean handled = super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownScrollX = getScrollX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    cancelLongPress();
                }
                int x = Math.round(mDownScrollX + mDownX - ev.getX());
                scrollTo(Math.max(0, Math.min(x, computeMaxScrollX())), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Picks the nearest page from the scroll position alone, with no fling velocity,
                // unlike Launcher3.
                snapToPage(getWidth() == 0 ? mCurrentPage : Math.round((float) getScrollX() / getWidth()));
                return true;
        }
        return handled;
    }

    /** Which children count as pages when the scroll positions are computed. */
    public interface ComputePageScrollsLogic {
        boolean shouldIncludeView(View view);
    }

    /** The plain rule: every child that is not gone. */
    public static boolean shouldIncludeInPageScrolls(View view) {
        return view.getVisibility() != GONE;
    }
}
