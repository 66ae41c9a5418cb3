/*
 * Picks platform defaults by Android API level: on N and later it adds a built-in converter
 * factory and a default call adapter factory and reports Java default methods, while older levels
 * get none of these.
 */
package app.gesture;

import android.os.Build;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public class DefaultPlatform extends PlatformBase {

    @Override
    public int getDefaultFactoryCount() {
        // Must agree with the size of the converter list below: one factory on N and later, zero
        // before.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? 1 : 0;
    }

    @Override
    public List<? extends ConverterFactory> getDefaultConverterFactories() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Collections.singletonList(PlatformConverterFactory.INSTANCE);
        } else {
            return Collections.emptyList();
        }
    }


    @Override
    public List<? extends CallAdapterFactory> getDefaultCallAdapterFactories(Executor callbackExecutor) {
        // A null executor fails with an AssertionError before any factory is built.
        if (callbackExecutor == null)
            throw new AssertionError();
        ExecutorCallAdapterFactory executorFactory = new ExecutorCallAdapterFactory(callbackExecutor);
        // On N and later the default adapter factory is placed ahead of the executor-based one.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Arrays.asList(DefaultCallAdapterFactory.INSTANCE, executorFactory)
                : Collections.singletonList(executorFactory);
    }

    @Override
    public Executor getDefaultCallbackExecutor() {
        return new MainThreadExecutor2();
    }

    @Override
    public boolean isDefaultMethod(Method method) {
        // Method.isDefault exists only from API 24, so earlier levels answer false without calling
        // it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false;
        }
        return method.isDefault();
    }
}
