/*
 * Builder whose setCurve ignores every argument and returns the same instance.
 */
package app.gesture;

public class KeyframeBuilder<T> {
     public KeyframeBuilder<T> setCurve(float controlX1, float controlY1, T toValue, T borderColor, float startRadius, float lineDashWidth, float lineDashGap) {
        return this;
    }
}
