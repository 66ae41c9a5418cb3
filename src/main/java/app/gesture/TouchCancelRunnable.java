/*
 * Cancels a pending long press held by LongPressHelper and, when the view can take it, sends the
 * view a synthetic ACTION_CANCEL touch event and records this in cancelDispatched.
 */
package app.gesture;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public class TouchCancelRunnable implements Runnable {

    public final LongPressHelper host;

    public TouchCancelRunnable(LongPressHelper longPressHelper) {
        host = longPressHelper;
    }

    @Override
    public void run() {
        host.cancelPending();
        final View view = host.view;
        if (view.isEnabled() && !view.isLongClickable() && host.canDispatch()) {
            // Stops the parent from intercepting the rest of the gesture.
            view.getParent().requestDisallowInterceptTouchEvent(true);
            long time = SystemClock.uptimeMillis();
            MotionEvent event = MotionEvent.obtain(time, time,
                    MotionEvent.ACTION_CANCEL, 0, 0, 0);
            view.onTouchEvent(event);
            event.recycle();
            host.cancelDispatched = true;
        }
    }
}
