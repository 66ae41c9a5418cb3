/*
 * Adapts a Handler to Executor by posting each task to the handler's queue. A false return from
 * post, which Handler gives when its looper is quitting, becomes a RejectedExecutionException.
 */
package app.gesture;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable runnable) {
        if (!handler.post(runnable)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
