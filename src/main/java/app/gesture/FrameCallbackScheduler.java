package app.gesture;

import android.view.Choreographer;

/**
 * Schedules frames on the calling thread's {@link Choreographer} and hands each one to the updater.
 */
public class FrameCallbackScheduler implements FrameScheduler {
    private final Choreographer choreographer = Choreographer.getInstance();
    private final Choreographer.FrameCallback frameCallback;

    public FrameCallbackScheduler(FrameUpdater updater) {
        frameCallback = frameTimeNanos -> updater.update();
    }

    @Override
    public void schedule() {
        choreographer.postFrameCallback(frameCallback);
    }
}
