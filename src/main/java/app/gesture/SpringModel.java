package app.gesture;

/**
 * Damped harmonic spring pulling a value towards {@link #finalPosition}.
 */
public class SpringModel {
    public double finalPosition;
    /** Spring stiffness; the undamped angular frequency is its square root. */
    public double stiffness = 1500.0;
    /** 1 is critically damped, below 1 bounces, above 1 creeps. */
    public double dampingRatio = 0.5;
    /** Within this distance of the final position and below the velocity threshold the spring rests. */
    public double valueThreshold = 0.75;
    public double velocityThreshold = 0.75 * 62.5;

    private final SpringStep step = new SpringStep();

    /** True when the value is close enough to the final position and slow enough to stop. */
    public boolean isAtEquilibrium(float value, float velocity) {
        return Math.abs(velocity) < velocityThreshold
                && Math.abs(value - finalPosition) < valueThreshold;
    }

    /** Advances the spring from the given value and velocity by deltaT milliseconds. */
    public SpringStep updateValues(double startValue, double startVelocity, long deltaT) {
        double t = deltaT / 1000.0;
        double omega = Math.sqrt(stiffness);
        double x0 = startValue - finalPosition;
        double v0 = startVelocity;
        double x;
        double v;
        if (dampingRatio > 1) {
            double root = omega * Math.sqrt(dampingRatio * dampingRatio - 1);
            double gammaPlus = -dampingRatio * omega + root;
            double gammaMinus = -dampingRatio * omega - root;
            double b = (gammaMinus * x0 - v0) / (gammaMinus - gammaPlus);
            double a = x0 - b;
            x = a * Math.exp(gammaMinus * t) + b * Math.exp(gammaPlus * t);
            v = a * gammaMinus * Math.exp(gammaMinus * t) + b * gammaPlus * Math.exp(gammaPlus * t);
        } else if (dampingRatio == 1) {
            double a = x0;
            double b = v0 + omega * x0;
            double decay = Math.exp(-omega * t);
            x = (a + b * t) * decay;
            v = b * decay - omega * x;
        } else {
            double dampedOmega = omega * Math.sqrt(1 - dampingRatio * dampingRatio);
            double cosCoeff = x0;
            double sinCoeff = (dampingRatio * omega * x0 + v0) / dampedOmega;
            double decay = Math.exp(-dampingRatio * omega * t);
            double cos = Math.cos(dampedOmega * t);
            double sin = Math.sin(dampedOmega * t);
            x = decay * (cosCoeff * cos + sinCoeff * sin);
            v = -dampingRatio * omega * x
                    + decay * dampedOmega * (sinCoeff * cos - cosCoeff * sin);
        }
        step.value = (float) (x + finalPosition);
        step.velocity = (float) v;
        return step;
    }
}
