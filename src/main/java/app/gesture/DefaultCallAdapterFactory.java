/*
 * Supplies call adapters only for SuspendBlock return types, taking the response type from the
 * type argument and picking the executor that callbacks use.
 */
package app.gesture;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

/** A {@link CallAdapterFactory} for default platform types. */
public final class DefaultCallAdapterFactory extends CallAdapterFactory {
  public final Executor callbackExecutor;

  public DefaultCallAdapterFactory(Executor callbackExecutor) {
    this.callbackExecutor = callbackExecutor;
  }

  @Override public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations,
      Retrofit retrofit) {
    // Null means this factory declines the return type and leaves it to other adapters.
    if (AdapterUtils.getRawType(returnType) != SuspendBlock.class) {
      return null;
    }
    // A raw SuspendBlock carries no type argument, so there is no response type to adapt to.
    if (!(returnType instanceof ParameterizedType)) {
      throw new IllegalArgumentException(
          "Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
    }
    // Reads the first type argument, e.g. SuspendBlock<User> gives User.
    final Type responseType = AdapterUtils.getParameterUpperBound(0, (ParameterizedType) returnType);

    // The SkipCallbackExecutor annotation makes the executor null, so the adapter is built without
    // the callback executor.
    final Executor executor =
        AdapterUtils.hasAnnotation(annotations, SkipCallbackExecutor.class) ? null
            : callbackExecutor;

    return new ExecutorCallAdapterFactory(this,responseType, executor);
  }
}
