/*
 * Each override returns early while mEnabled is false, so draws, hotspot moves and state or
 * visibility changes are dropped instead of reaching the wrapped drawable.
 */
package app.gesture;

import androidx.appcompat.graphics.drawable.DrawableWrapper;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A drawable wrapper whose drawing and state updates can be switched off.
 */
public class GatedDrawable extends DrawableWrapper {

    /**
     * Checked on every call, and changing it triggers no invalidation here.
     */
    public boolean mEnabled = true;

    public GatedDrawable(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas) {
        if (!mEnabled) return;
        getWrappedDrawable().draw(canvas);
    }

    @Override
    public void setHotspot(float x, float y) {
        if (!mEnabled) return;
        getWrappedDrawable().setHotspot(x, y);
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        if (!mEnabled) return;
        getWrappedDrawable().setHotspotBounds(left, top, right, bottom);
    }

    @Override
    public boolean setState(final int[] stateSet) {
        // Returning false tells the caller that its appearance did not change for this state set.
        if (!mEnabled) return false;
        return getWrappedDrawable().setState(stateSet);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        if (!mEnabled) return false;
        // Unlike the other overrides, this goes through the superclass rather than calling the
        // wrapped drawable directly.
        return super.setVisible(visible, restart);
    }
}
