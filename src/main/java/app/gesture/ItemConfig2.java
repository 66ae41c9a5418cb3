/*
 * Holds final settings for one path layer and acts as its factory: create pairs these settings
 * with an animation input and target and returns a new PathAnimator that reads them from this
 * object.
 */
package app.gesture;

import java.util.List;

public class ItemConfig2 implements PathFactory {
    public final String label;
    public final IconModel iconModel;
    public final TintSpec tintSpec;
    public final ShadowStyle shadowStyle;
    public final PathType startType;
    public final PathType endType;
    public final AnimatableFloatValue alpha;
    public final PathStyle.Listener listener;
    public final PathStyle.Timing timing;
    public final float radius;
    public final List<AnimatableFloatValue> steps;
    public final AnimatableFloatValue tail;
    public final boolean enabled;

    /**
     * Arguments are stored as given, with no null checks or copying, so the steps list is the
     * caller's own list and later changes to it are seen here.
     */
    public ItemConfig2(String str, IconModel icon, TintSpec tint, ShadowStyle style,
                PathType pathType, PathType pathType2,
                AnimatableFloatValue alpha, PathStyle.Listener listener,
                PathStyle.Timing timing, float radius,
                List<AnimatableFloatValue> steps, AnimatableFloatValue tail, boolean enabled) {
        this.label = str;
        this.iconModel = icon;
        tintSpec = tint;
        shadowStyle = style;
        startType = pathType;
        endType = pathType2;
        this.alpha = alpha;
        this.listener = listener;
        this.timing = timing;
        this.radius = radius;
        this.steps = steps;
        this.tail = tail;
        this.enabled = enabled;
    }

    @Override
    public LayerPainter create(AnimationInput input, AnimationTarget target) {
        // Each call builds a fresh animator, and this config is passed by reference, so every
        // animator made from one config shares the same values and steps list.
        return new PathAnimator(input, target, this);
    }
}
