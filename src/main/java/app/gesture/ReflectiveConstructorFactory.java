/*
 * A Gson ObjectConstructor that creates objects by calling one stored constructor with no
 * arguments, wrapping each reflection failure.
 */
package app.gesture;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class ReflectiveConstructorFactory implements ObjectConstructor {
    public final Constructor constructor;

    public ReflectiveConstructorFactory(ConstructorConstructor constructorLookup, Constructor constructor) {
        this.constructor = constructor;
    }

    @Override
    public Object construct() {
        try {
            // A null argument array counts as zero arguments.
            return this.constructor.newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException(new StringBuilder("Failed to invoke ").append(this.constructor).append(" with no args").toString(), e);
        } catch (InvocationTargetException e) {
            // Unwraps the invocation exception so the constructor's own exception becomes the
            // cause.
            throw new RuntimeException(new StringBuilder("Failed to invoke ").append(this.constructor).append(" with no args").toString(), e.getTargetException());
        } catch (IllegalAccessException e) {
            // Access failures become an AssertionError rather than a RuntimeException.
            throw new AssertionError(e);
        }
    }
}
