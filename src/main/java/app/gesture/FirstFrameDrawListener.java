/*
 * Shared draw listener that reports every drawn frame to FirstFrameAnimatorHelper's frame counter.
 */
package app.gesture;

import android.view.ViewTreeObserver;

import com.android.launcher3.FirstFrameAnimatorHelper;

/**
 * Stateless singleton draw listener. Forwards each draw to
 * {@code FirstFrameAnimatorHelper.incrementFrameCounter()}.
 */
public final class FirstFrameDrawListener implements ViewTreeObserver.OnDrawListener {

    /**
     * The private constructor makes this the only instance, and since it holds no state it can be
     * registered on any number of view trees.
     */
    public static final FirstFrameDrawListener INSTANCE = new FirstFrameDrawListener();

    private FirstFrameDrawListener() {
    }

    @Override
    public final void onDraw() {
        FirstFrameAnimatorHelper.incrementFrameCounter();
    }
}
