/*
 * Stand-in for AOSP Launcher3's dragndrop.DragLayer (host program, not rebuilt here): the layer over
 * the home screen that sees every touch and hands the window insets on to its children. Only the
 * members the project calls.
 */
package com.android.launcher3.dragndrop;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.view.View;

import com.android.launcher3.Insettable;

public class DragLayer extends FrameLayout implements Insettable {
    private final PointF mLastTouch = new PointF();

    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        mLastTouch.set(ev.getX(), ev.getY());
        return super.onInterceptTouchEvent(ev);
    }

    /** Hands the window insets on to the children that take them. */
    @Override
    public void setInsets(Rect insets) {
        // Only children that implement Insettable get the insets here; the host layer also shifts
        // the margins of its other children by the insets, which this stub leaves where they are.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof Insettable) {
                ((Insettable) getChildAt(i)).setInsets(insets);
            }
        }
    }

    public PointF getLastTouchPoint() {
        return mLastTouch;
    }

    /** Whether the touch is over an open folder; the stand-in launcher opens no folders. */
    public boolean isOverFolder(MotionEvent ev) {
        return false;
    }

    /** Rebuilds the touch controllers for the launcher's current settings; the stand-in has none. */
    public void recreateControllers() {
    }

    /** A view animated over the layer finished; the stand-in animates no views over it. */
    public static void onRemoveView(View view) {
    }
}
