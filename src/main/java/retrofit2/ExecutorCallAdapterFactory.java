/*
 * Call adapter that reports the stored response type and adapts a call by wrapping it in
 * DefaultCallAdapterFactory.ExecutorCallbackCall with the stored executor. When no executor was
 * supplied, adapt returns the call unchanged.
 */
package retrofit2;

import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public class ExecutorCallAdapterFactory implements CallAdapter {
    public final Executor callbackExecutor;
    public final Type responseType;

    // The creating factory is passed in but not kept.
    public ExecutorCallAdapterFactory(DefaultCallAdapterFactory factory, Type responseType, Executor callbackExecutor) {
        this.responseType = responseType;
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public Type responseType() {
        return this.responseType;
    }

    @Override
    public Object adapt(Call call) {
        Executor executor = this.callbackExecutor;
        return executor == null ? call : new DefaultCallAdapterFactory.ExecutorCallbackCall<>(executor, call);
    }
}
