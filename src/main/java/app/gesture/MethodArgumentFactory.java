/*
 * Builds an instance of a requested class by invoking a stored method with that class and a fixed
 * index, after checking the class is instantiable.
 */
package app.gesture;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodArgumentFactory extends ArgumentFactory {
  public final Method method;
  public final int index;

  public MethodArgumentFactory(Method method, int index) {
    super();
    this.method = method;
    this.index = index;
  }

  @Override
  public <T> T construct(Class<T> loopType) throws IllegalAccessException, InvocationTargetException {
    ArgumentFactory.ensureInstantiable(loopType);
    // The null receiver means the method must be static; its result is cast unchecked to T.
    return (T) method.invoke(null, loopType, index);
  }
}
