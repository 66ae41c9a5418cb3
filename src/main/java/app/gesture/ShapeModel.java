/*
 * Immutable description of a star or polygon shape: its point count, position, rotation, inner and
 * outer radius and roundedness, plus a hidden flag. toContent turns it into a ShapeContent bound
 * to the given input and target, which works from these stored values.
 */
package app.gesture;

import android.graphics.PointF;

public class ShapeModel implements PathFactory {

    public final String name;

    public final ShapeType type;

    public final AnimatableFloatValue points;

    public final PointInterpolator<PointF, PointF> position;

    public final AnimatableFloatValue rotation;

    public final AnimatableFloatValue innerRadius;

    public final AnimatableFloatValue outerRadius;

    public final AnimatableFloatValue innerRoundedness;

    public final AnimatableFloatValue outerRoundedness;

    public final boolean hidden;

    /**
     * Shape kinds keyed by an integer code, so that a stored number maps back to a constant.
     */
    public enum ShapeType {
        STAR(1),
        POLYGON(2);

        public final int value;

        ShapeType(int value) {
            this.value = value;
        }

        /**
         * Linear search over the constants: forValue(2) gives POLYGON, while an unknown code such
         * as 3 gives null, so callers must handle null.
         */
        public static ShapeType forValue(int i) {
            for (ShapeType shapeType : values()) {
                if (shapeType.value == i) {
                    return shapeType;
                }
            }
            return null;
        }
    }

    /**
     * Arguments are stored in order: name, type, points, position, rotation, inner radius, outer
     * radius, inner roundedness, outer roundedness, hidden.
     */
    public ShapeModel(String str, ShapeType shapeType, AnimatableFloatValue animatableFloatValue,
                      PointInterpolator<PointF, PointF> pointInterpolator, AnimatableFloatValue animatableFloatValue2,
                      AnimatableFloatValue animatableFloatValue3, AnimatableFloatValue animatableFloatValue4,
                      AnimatableFloatValue animatableFloatValue5, AnimatableFloatValue animatableFloatValue6,
                      boolean z) {
        this.name = str;
        this.type = shapeType;
        this.points = animatableFloatValue;
        this.position = pointInterpolator;
        this.rotation = animatableFloatValue2;
        this.innerRadius = animatableFloatValue3;
        this.outerRadius = animatableFloatValue4;
        this.innerRoundedness = animatableFloatValue5;
        this.outerRoundedness = animatableFloatValue6;
        this.hidden = z;
    }

    @Override
    public Animator2 toContent(AnimationInput input, AnimationTarget target) {
        // Each call makes a new content object that refers to this model.
        return new ShapeContent(input, target, this);
    }
}
