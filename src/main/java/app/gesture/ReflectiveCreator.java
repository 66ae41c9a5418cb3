/*
 * Builds instances through a stored method, invoked reflectively with the requested class and
 * Object.class as arguments after ensureInstantiable checks the type.
 */
package app.gesture;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Creates instances by invoking a static factory method through reflection. */
public final class ReflectiveCreator extends ArgumentFactory {
    public final Method method;

    public ReflectiveCreator(Method method) {
        this.method = method;
    }

    @SuppressWarnings("unchecked")
    @Override public <T> T construct(final Class<T> rawType) throws IllegalAccessException, InvocationTargetException {
        ensureInstantiable(rawType);
        // The null receiver requires the method to be static.
        return (T) method.invoke(null, rawType, Object.class);
    }
}
