/*
 * Detects a two-finger double tap from a stream of touch events. When one completes outside the
 * all-apps state, it posts a PointerRunnable with a copy of the controller's touch point to the
 * controller's handler. runAction runs the gesture set in the two-finger double-tap preferences at
 * a given point.
 */
package app.gesture;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherState;
import com.android.launcher3.util.UiThreadHelper;

public class DoubleTapDetector {
    /**
     * The window is measured from the gesture's first down; a platform double-tap timeout of 300
     * ms gives 400 ms here.
     */
    public static final int DOUBLE_TAP_TIMEOUT = ViewConfiguration.getDoubleTapTimeout() + 100;

    public long lastTapTime;
    public boolean pendingUp;
    public byte tapCount;
    public final LauncherGestureController launcherHost;

    public DoubleTapDetector(LauncherGestureController controller) {
        launcherHost = controller;
    }

    public final void reset(long downTime) {
        lastTapTime = downTime;
        pendingUp = false;
        tapCount = 0;
    }

    public void runAction(PointF touchPoint) {
        Launcher launcher = launcherHost.launcher;
        if (launcher == null) {
            UiThreadHelper.throwParameterIsNull("context");
            // Throwing null raises a NullPointerException, so the method never goes on with a
            // missing launcher or point.
            throw null;
        }
        if (touchPoint == null) {
            UiThreadHelper.throwParameterIsNull("touchPoint");
            throw null;
        }
        GestureActionHandler.INSTANCE.performConfiguredGesture(launcher, "pref_two_finger_double_tap_action", "", "pref_two_finger_double_tap_package", false, touchPoint);
    }

    public final boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        if (event == null) {
            UiThreadHelper.throwParameterIsNull("event");
            throw null;
        }
        int action = event.getActionMasked();
        if (action == 0) {
            // A down starts a new gesture only when none is open or the window has passed, so the
            // second tap's down keeps the first tap's start time.
            if (lastTapTime == 0 || event.getEventTime() - lastTapTime > DOUBLE_TAP_TIMEOUT) {
                reset(event.getDownTime());
            }
        }
        else {
            if (action == 1) {
                // The first tap's final up only arms the detector; only a later up can fire.
                if (!pendingUp) {
                    pendingUp = true;
                    return handled;
                }
                // Example: two two-finger taps each lift one of two pointers, which raises
                // tapCount to 2. The second tap's up then fires if it comes within the window of
                // the first down.
                if (tapCount != 2 || event.getEventTime() - lastTapTime >= DOUBLE_TAP_TIMEOUT) {
                    return handled;
                }
                LauncherGestureController controller = launcherHost;
                if (!controller.launcher.isInState(LauncherState.ALL_APPS)) {
                    PointF pointF = new PointF(controller.touchPoint.x, controller.touchPoint.y);
                    LauncherGestureController.getHandler(controller).post(new PointerRunnable(this, pointF));
                }
                // Clearing lastTapTime makes the next down start a fresh gesture.
                lastTapTime = 0;
                handled = true;
                return handled;
            }
            if (action != 6) {
                return handled;
            }
            if (event.getPointerCount() == 2) {
                ++tapCount;
                return handled;
            }
            else {
                // A pointer lift with other than two pointers down ends the gesture.
                lastTapTime = 0;
                return handled;
            }
        }
        return handled;
    }
}
