/*
 * Drawable callback that forwards schedule and unschedule requests to an optional target, and does
 * nothing while that target is null. Invalidation requests are always dropped.
 */
package app.gesture;

import android.graphics.drawable.Drawable;

public class DrawableCallbackDelegate implements Drawable.Callback {
    public Drawable.Callback callback;

    @Override
    public void invalidateDrawable(Drawable drawable) {
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        // The field is read once into a local, so the null check and the call use the same
        // reference even if the field is reassigned in between.
        Drawable.Callback callback = this.callback;
        if (callback != null) {
            callback.scheduleDrawable(who, what, when);
        }
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        Drawable.Callback callback = this.callback;
        if (callback != null) {
            callback.unscheduleDrawable(who, what);
        }
    }
}
