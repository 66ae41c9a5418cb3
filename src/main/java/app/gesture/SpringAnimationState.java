package app.gesture;

/**
 * A {@link BaseSpringAnimation} driven by a {@link SpringModel} towards its final position and kept
 * between {@link #minValue} and {@link #maxValue}.
 */
public abstract class SpringAnimationState extends BaseSpringAnimation {
    public SpringModel spring = new SpringModel();
    /** A final position to apply on the next frame; Float.MAX_VALUE when none is pending. */
    public float pendingPosition = Float.MAX_VALUE;
    /** Set to jump straight to the final position on the next frame. */
    public boolean endRequested;
    public float minValue = -Float.MAX_VALUE;
    public float maxValue = Float.MAX_VALUE;
}
