/*
 * Stateless singleton that unboxes Integer values; any other type fails with ClassCastException
 * and null fails with NullPointerException.
 */
package app.gesture;

import java.util.function.ToIntFunction;

public final class IntegerUnboxer implements
        ToIntFunction {
    public static final IntegerUnboxer INSTANCE = new IntegerUnboxer();

    private IntegerUnboxer() {
    }

    @Override
    public final int applyAsInt(Object value) {
        return ((Integer) value).intValue();
    }
}
