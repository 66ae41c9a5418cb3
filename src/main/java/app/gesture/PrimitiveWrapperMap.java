/*
 * Holds a read-only lookup from each primitive class, void included, to its wrapper class, built
 * once when the class initialises.
 */
package app.gesture;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class PrimitiveWrapperMap {

    /**
     * For example, get(int.class) yields Integer.class, while a wrapper or any other class as key
     * yields null.
     */
    public static final Map<Class<?>, Class<?>> primitiveToWrapper;

    static {
        // Capacity 16 holds the nine entries under the default 0.75 load factor (threshold 12)
        // without resizing.
        final Map<Class<?>, Class<?>> primitiveToWrapperMap = new HashMap<>(16);
        final Map<Class<?>, Class<?>> wrapperToPrimitiveMap = new HashMap<>(16);

        primitiveToWrapperMap.put(boolean.class, Boolean.class);
        wrapperToPrimitiveMap.put(Boolean.class, boolean.class);
        primitiveToWrapperMap.put(byte.class, Byte.class);
        wrapperToPrimitiveMap.put(Byte.class, byte.class);
        primitiveToWrapperMap.put(char.class, Character.class);
        wrapperToPrimitiveMap.put(Character.class, char.class);
        primitiveToWrapperMap.put(double.class, Double.class);
        wrapperToPrimitiveMap.put(Double.class, double.class);
        primitiveToWrapperMap.put(float.class, Float.class);
        wrapperToPrimitiveMap.put(Float.class, float.class);
        primitiveToWrapperMap.put(int.class, Integer.class);
        wrapperToPrimitiveMap.put(Integer.class, int.class);
        primitiveToWrapperMap.put(long.class, Long.class);
        wrapperToPrimitiveMap.put(Long.class, long.class);
        primitiveToWrapperMap.put(short.class, Short.class);
        wrapperToPrimitiveMap.put(Short.class, short.class);
        // void maps to Void, so void.class also has an entry.
        primitiveToWrapperMap.put(void.class, Void.class);
        wrapperToPrimitiveMap.put(Void.class, void.class);

        // The unmodifiable view makes put or remove calls from callers throw
        // UnsupportedOperationException.
        primitiveToWrapper = Collections.unmodifiableMap(primitiveToWrapperMap);
        Collections.unmodifiableMap(wrapperToPrimitiveMap);
    }
}
