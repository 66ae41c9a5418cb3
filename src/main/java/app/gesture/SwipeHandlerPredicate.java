/*
 * Adapts a raw BiPredicate to the static WindowTransformSwipeHandler.onActivityReady, binding the
 * handler given at construction as its first argument. test casts its arguments to
 * BaseDraggingActivity and Boolean, so values of other types throw ClassCastException.
 */
package app.gesture;

import com.android.launcher3.BaseDraggingActivity;
import com.android.quickstep.WindowTransformSwipeHandler;

import java.util.function.BiPredicate;

public final class SwipeHandlerPredicate implements BiPredicate {
    private final WindowTransformSwipeHandler swipeHandler;

    public SwipeHandlerPredicate(WindowTransformSwipeHandler windowTransformSwipeHandler) {
        this.swipeHandler = windowTransformSwipeHandler;
    }

    @Override // java.util.function.BiPredicate
    public final boolean test(Object activity, Object value) {
        return WindowTransformSwipeHandler.onActivityReady(this.swipeHandler, (BaseDraggingActivity) activity, (Boolean) value);
    }
}
