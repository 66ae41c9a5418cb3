/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.pageindicators.PageIndicatorDots (host code, not
 * rebuilt here), on the project's indicator base DotPageIndicatorView: one marker per page with the
 * current page's marked, drawn as dots or as a line (page_indicator_mode "dots" / "line", "hidden"
 * shows none), the current one in the wallpaper's colour or the accent colour (page_indicator_style
 * "default" / "themed"). No animations.
 */
package com.android.launcher3.pageindicators;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.android.launcher3.Utilities;

import app.gesture.DotPageIndicatorView;
import app.gesture.ThemeUtils;

public class PageIndicatorDots extends DotPageIndicatorView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean mLine;
    private final int mCurrentColor;
    private int mNumPages;
    private int mActivePage;

    public PageIndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        SharedPreferences prefs = Utilities.getPrefs(context);
        String mode = prefs.getString("page_indicator_mode", "dots");
        mLine = "line".equals(mode);
        setVisibility("hidden".equals(mode) ? GONE : VISIBLE);
        mCurrentColor = "themed".equals(prefs.getString("page_indicator_style", "default"))
                ? ThemeUtils.getColorAccent(context) : getActiveColor();
    }

    @Override
    public void setMarkersCount(int numMarkers) {
        mNumPages = numMarkers;
        invalidate();
    }

    @Override
    public void setActiveMarker(int activePage) {
        mActivePage = activePage;
        invalidate();
    }

    @Override
    public void setScroll(int currentScroll, int totalScroll) {
        if (mNumPages > 1 && totalScroll > 0) {
            // The scroll is never mirrored for right-to-left layouts, unlike the host's indicator.
            // With 3 pages and a scroll of 600 of 1200, round(0.5 × 2) = 1 gives the middle
            // marker.
            setActiveMarker(Math.round((float) currentScroll / totalScroll * (mNumPages - 1)));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = getHeight() / 2f;
        float left = (getWidth() - size * (2 * mNumPages - 1)) / 2;
        for (int i = 0; i < mNumPages; i++) {
            mPaint.setColor(i == mActivePage ? mCurrentColor : getInActiveColor());
            float x = left + 2 * size * i;
            if (mLine) {
                canvas.drawRect(x - size / 2, size * 0.75f, x + size * 1.5f, size * 1.25f, mPaint);
            } else {
                canvas.drawCircle(x + size / 2, size, size / 2, mPaint);
            }
        }
    }
}
