/*
 * Sends one gesture to a list of child TouchDelegates. On ACTION_DOWN it offers the event to each
 * delegate in list order and remembers the first one that accepts it; later MOVE, UP and CANCEL
 * events go only to that delegate. The superclass gets an empty rect and a view that must be
 * non-null. While enabled is false, which is its default, every event is refused.
 */
package app.gesture;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import com.android.launcher3.util.UiThreadHelper;

import java.util.ArrayList;

public final class MultiTouchDelegate extends TouchDelegate {

    public static final Rect EMPTY_RECT = new Rect();
    /**
     * List order matters: when several delegates would accept a DOWN, the earliest one wins it.
     */
    public final ArrayList<TouchDelegate> delegates;
    public boolean enabled;
    public TouchDelegate activeDelegate;

    public MultiTouchDelegate(final View uselessHackyView) {
        super(MultiTouchDelegate.EMPTY_RECT, checkView(uselessHackyView));
        this.delegates = new ArrayList<>();
    }

    // Null check that has to run before the super constructor call
    private static View checkView(final View uselessHackyView) {
        if (uselessHackyView != null) {
            return uselessHackyView;
        }
        UiThreadHelper.throwParameterIsNull("uselessHackyView");
        // Reached only if the helper returns; throw null then raises a NullPointerException.
        throw null;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (event != null) {
            if (!this.enabled) {
                return false;
            }
            TouchDelegate touchDelegate = null;
            // Action codes 0 to 3 are MotionEvent ACTION_DOWN, ACTION_UP, ACTION_MOVE and
            // ACTION_CANCEL; any other value, including pointer actions, leaves touchDelegate
            // null, so the method returns false.
            switch (event.getAction()) {
                case 0: {
                    for (final TouchDelegate next : this.delegates) {
                        if (next.onTouchEvent(event)) {
                            this.activeDelegate = next;
                            return true;
                        }
                    }
                    break;
                }
                // UP and CANCEL end the gesture: the target is cleared before the event is
                // forwarded, so the next DOWN starts a fresh search.
                case 1: {
                    touchDelegate = this.activeDelegate;
                    this.activeDelegate = null;
                    break;
                }
                case 2: {
                    touchDelegate = this.activeDelegate;
                    break;
                }
                case 3: {
                    touchDelegate = this.activeDelegate;
                    this.activeDelegate = null;
                    break;
                }
            }
            return touchDelegate != null && touchDelegate.onTouchEvent(event);
        }
        UiThreadHelper.throwParameterIsNull("event");
        throw null;
    }

}
