package app.gesture;

/**
 * Asks for the next animation frame; {@link FrameUpdater} then steps the running springs.
 */
public interface FrameScheduler {
    void schedule();
}
