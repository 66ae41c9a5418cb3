package app.gesture;

/**
 * Position and velocity of a spring after one step of {@link SpringModel#updateValues}.
 */
public class SpringStep {
    public float value;
    public float velocity;
}
