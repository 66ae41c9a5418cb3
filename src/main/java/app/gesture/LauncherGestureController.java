/*
 * Receives the home screen's motion events and turns vertical flings and double taps into gesture
 * names, then runs the action stored for each name through GestureActionHandler. Every event
 * updates touchPoint and the two-finger flag first. It then reaches the GestureDetector, then the
 * DoubleTapDetector, and the DoubleTapDetector's result is returned.
 */
package app.gesture;

import android.graphics.PointF;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherState;

/**
 * Follows the home screen's touches for the gestures the Gestures screen configures: keeps the last
 * touch point and hands each event to the DoubleTapDetector (two-finger double tap), whose action is
 * posted on this controller's handler, and to a GestureDetector (double tap, swipes up and down with
 * one or two fingers).
 */
public class LauncherGestureController extends GestureDetector.SimpleOnGestureListener {
    public final Launcher launcher;
    /**
     * Overwritten on every event, so a reader needing a stable value must copy it, as
     * performGesture does.
     */
    public final PointF touchPoint = new PointF();
    /**
     * The no-argument Handler binds to the looper of the thread that builds the controller, so
     * construction must happen on a looper thread; getHandler exposes it.
     */
    private final Handler handler = new Handler();
    private final DoubleTapDetector doubleTapDetector = new DoubleTapDetector(this);
    private GestureDetector gestureDetector;
    /** Whether a second finger touched down during the current touch. */
    private boolean twoFingers;

    public LauncherGestureController(Launcher launcher) {
        this.launcher = launcher;
    }

    public static Handler getHandler(LauncherGestureController controller) {
        return controller.handler;
    }

    public boolean onTouchEvent(MotionEvent event) {
        touchPoint.set(event.getX(), event.getY());
        // The GestureDetector is created lazily on the first event, with the launcher as its
        // context.
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(launcher, this);
        }
        // ACTION_DOWN starts a new touch and clears the flag. After that the flag stays set once
        // any event reports two pointers: DOWN (1 pointer) gives false, POINTER_DOWN (2) true,
        // POINTER_UP (2) true and UP (1) true.
        twoFingers = event.getActionMasked() != MotionEvent.ACTION_DOWN && (twoFingers || event.getPointerCount() == 2);
        // The flag is updated before the detector runs because onFling fires during the final
        // ACTION_UP and reads it.
        gestureDetector.onTouchEvent(event);
        // Only the DoubleTapDetector's answer is returned; the GestureDetector's result is
        // dropped.
        return doubleTapDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        performGesture("double_tap", "none");
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Mostly horizontal flings are ignored but still reported as handled. Negative velocityY
        // means upward: velocityY -1200 with velocityX 300 gives swipe_up, or two_finger_swipe_up.
        if (Math.abs(velocityY) > Math.abs(velocityX)) {
            performGesture((twoFingers ? "two_finger_" : "") + (velocityY < 0 ? "swipe_up" : "swipe_down"), "none");
        }
        return true;
    }

    /**
     * Runs the action configured for pref_<gesture>_action (its app in pref_<gesture>_package)
     * unless all apps is open.
     */
    public void performGesture(String gesture, String defaultAction) {
        if (!launcher.isInState(LauncherState.ALL_APPS)) {
            // The keys are built from the gesture name, so swipe_up gives pref_swipe_up_action and
            // pref_swipe_up_package. The touch point is copied so that later touches do not move
            // it.
            GestureActionHandler.INSTANCE.performConfiguredGesture(launcher, "pref_" + gesture + "_action",
                    defaultAction, "pref_" + gesture + "_package", false, new PointF(touchPoint.x, touchPoint.y));
        }
    }
}
