package app.gesture;

import android.graphics.PointF;
import android.os.Handler;
import android.view.MotionEvent;

import com.android.launcher3.Launcher;

/**
 * Follows the home screen's touches for the two-finger double tap: keeps the last touch point and
 * hands each event to the DoubleTapDetector, whose action is posted on this controller's handler.
 */
public class LauncherGestureController {
    public final Launcher launcher;
    public final PointF touchPoint = new PointF();
    private final Handler handler = new Handler();
    private final DoubleTapDetector doubleTapDetector = new DoubleTapDetector(this);

    public LauncherGestureController(Launcher launcher) {
        this.launcher = launcher;
    }

    public static Handler getHandler(LauncherGestureController controller) {
        return controller.handler;
    }

    public boolean onTouchEvent(MotionEvent event) {
        touchPoint.set(event.getX(), event.getY());
        return doubleTapDetector.onTouchEvent(event);
    }
}
