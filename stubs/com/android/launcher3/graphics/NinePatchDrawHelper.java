/*
 * Stand-in for AOSP Launcher3's graphics.NinePatchDrawHelper (host program, not rebuilt here):
 * draws a bitmap stretched horizontally by repeating its middle column, keeping both ends as they
 * are.
 */
package com.android.launcher3.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class NinePatchDrawHelper {
    public final Rect mSrc = new Rect();
    public final RectF mDst = new RectF();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    /** Draws the whole bitmap from left to right with its top at top. */
    public void draw(Bitmap bitmap, Canvas canvas, float left, float top, float right) {
        mSrc.top = 0;
        mSrc.bottom = bitmap.getHeight();
        mDst.top = top;
        mDst.bottom = top + bitmap.getHeight();
        draw3Patch(bitmap, canvas, left, right);
    }

    /** Draws the rows mSrc.top..mSrc.bottom into mDst.top..mDst.bottom, from left to right. */
    public void draw3Patch(Bitmap bitmap, Canvas canvas, float left, float right) {
        int width = bitmap.getWidth();
        int half = width / 2;

        mSrc.left = 0;
        mSrc.right = half;
        mDst.left = left;
        mDst.right = left + half;
        canvas.drawBitmap(bitmap, mSrc, mDst, paint);

        mSrc.left = half;
        mSrc.right = half + 1;
        mDst.left = left + half;
        mDst.right = right - (width - half - 1);
        canvas.drawBitmap(bitmap, mSrc, mDst, paint);

        mSrc.left = half + 1;
        mSrc.right = width;
        mDst.left = mDst.right;
        mDst.right = right;
        canvas.drawBitmap(bitmap, mSrc, mDst, paint);
    }
}
