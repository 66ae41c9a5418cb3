/*
 * Ties a detector to one point so that runAction can be posted for later. The PointF reference is
 * kept as given, not copied.
 */
package app.gesture;

import android.graphics.PointF;

/**
 * Runs the two-finger double tap's action at the point where it happened.
 */
public final class PointerRunnable implements Runnable {
    private final DoubleTapDetector detector;
    private final PointF point;

    public PointerRunnable(DoubleTapDetector detector, PointF point) {
        this.detector = detector;
        this.point = point;
    }

    @Override
    public void run() {
        detector.runAction(point);
    }
}
