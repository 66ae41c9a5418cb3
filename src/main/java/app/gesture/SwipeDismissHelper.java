/*
 * Configures a SwipeDismissBehavior once at construction and relays touch gestures to the shared
 * SwipeStateManager instance, creating it on first use. A press that lands inside the child starts
 * a touch, while any lift or cancel ends one wherever the press began. isSwipeable accepts only
 * SwipeableLayout views.
 */
package app.gesture;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;

public class SwipeDismissHelper {
    public SwipeDismissHelper(SwipeDismissBehavior<?> behavior) {
        behavior.dSNY8REcs27O137L(0.1F);
        behavior.lKfzzMel48(0.6F);
        behavior.lKfzzMel48(0);
    }

    public void onTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (SwipeStateManager.instance == null)
                    SwipeStateManager.instance = new SwipeStateManager();
                SwipeStateManager.instance.onTouchUp(null);
                break;

            case MotionEvent.ACTION_DOWN:
                // Only a press inside the child's bounds is reported. The coordinates are cast to
                // int before the hit test, which truncates a value such as 12.9 to 12.
                if (parent.isPointInChildBounds(child, (int) event.getX(), (int) event.getY())) {
                    if (SwipeStateManager.instance == null)
                        SwipeStateManager.instance = new SwipeStateManager();
                    SwipeStateManager.instance.onTouchDown((SwipeStateCallback) null);
                }
                break;

            default:
                break;
        }
    }

    public boolean isSwipeable(View child) {
        return child instanceof SwipeableLayout;
    }
}
