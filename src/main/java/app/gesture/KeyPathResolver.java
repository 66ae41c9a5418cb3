/*
 * Static numeric and geometry helpers, plus a key-path matching step for Lottie content. Apart
 * from addIfHit, the helpers are pure functions.
 */
package app.gesture;

import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.utils.MiscUtils;
import android.graphics.PointF;

import java.util.List;

public abstract class KeyPathResolver {
    public static PointF tmpPoint = new PointF();

    public static float remap(float value, float target, float fraction) {
        return MiscUtils.lerp(value, target, fraction);
    }

    public static boolean isBetween(float value, float min, float max) {
        // Both bounds are inclusive, so isBetween(1, 1, 2) is true.
        return value >= min && value <= max;
    }

    public static double lerpDouble(double start, double end, double fraction) {
        return ((end - start) * fraction) + start;
    }

    /**
     * When min exceeds max, the outer max wins and min is returned.
     */
    public static float clampFloat(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    // floor modulo of the truncated values
    public static int floorDivFloat(float value, float divisor) {
        // Both inputs are truncated toward zero first. A divisor below 1 in magnitude becomes 0
        // and the division throws ArithmeticException.
        int dividend = (int) value;
        int intDivisor = (int) divisor;
        int quotient = dividend / intDivisor;
        boolean signsDiffer = true;
        if ((dividend ^ intDivisor) >= 0) {
            signsDiffer = false;
        }
        // Example: value -7.9 and divisor 3 give -7 and 3. The quotient truncates to -2. The signs
        // differ and -7 % 3 is -1, so the quotient becomes -3 and the result is -7 - 3*(-3) = 2.
        if (signsDiffer && dividend % intDivisor != 0) {
            quotient--;
        }
        return dividend - (intDivisor * quotient);
    }

    public static int lerpInt(int start, int end, float value) {
        // The cast truncates toward zero, so 0.5 between 0 and 3 gives 1.
        return (int) ((value * (end - start)) + start);
    }

    public static int clampInt(int value, int value2, int value3) {
        return Math.max(value2, Math.min(value3, value));
    }

    public static PointF addPoints(PointF pointF, PointF pointF2) {
        return new PointF(pointF.x + pointF2.x, pointF.y + pointF2.y);
    }

    public static void addIfHit(KeyPath keyPath, int depth, List<KeyPath> list, KeyPath keyPath2, KeyPathElementContent keyPathElement) {
        // On a match at this depth, a new path is built from keyPath2 with the element's name
        // appended and resolved to the element, then added to the list.
        if (keyPath.matches(keyPathElement.getName(), depth)) {
            list.add(keyPath2.addKey(keyPathElement.getName()).resolve(keyPathElement));
        }
    }
}
