/*
 * Forwards every frame of a ValueAnimator to the scrim's updateBounds, passing the same Rect each
 * time, so changes made to that Rect elsewhere show up in later frames.
 */
package app.gesture;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.android.launcher3.views.ScrimView;

public final class ScrimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final ScrimView scrim;
    private final Rect bounds;

    public ScrimUpdateListener(ScrimView scrim, Rect bounds) {
        this.scrim = scrim;
        this.bounds = bounds;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        scrim.updateBounds(bounds, animation);
    }
}
