/*
 * Animator listener whose target value is the sum of the StateHost's start and end padding.
 */
package app.gesture;

public class MetricsAnimatorListener extends BaseAnimatorListener {
    public final StateHost metrics;

    public MetricsAnimatorListener(final StateHost metrics) {
        super(metrics, null);
        this.metrics = metrics;
    }

    @Override
    public float getTargetValue() {
        return metrics.paddingStart + metrics.paddingEnd;
    }
}
