/*
 * Runs a Callable on whichever thread executes this Runnable, then posts its result, wrapped in a
 * DeliverRunnable, to the given Handler's thread.
 */
package app.gesture;

import androidx.core.provider.SelfDestructiveThread;
import android.os.Handler;

import java.util.concurrent.Callable;

public class CallableResultPoster implements Runnable {
    public final Callable callable;
    public final Handler handler;
    public final SelfDestructiveThread.ReplyCallback resultCallback;

    public CallableResultPoster(SelfDestructiveThread dispatcher, Callable callable, Handler handler, SelfDestructiveThread.ReplyCallback resultCallback) {
        this.callable = callable;
        this.handler = handler;
        this.resultCallback = resultCallback;
    }

    @Override
    public void run() {
        Object object = null;

        // Any exception from the callable is swallowed, so a null result is posted in place of the
        // failure.
        try {
            object = callable.call();
        } catch (Exception e) {
        }
        // DeliverRunnable receives this instance, so it can reach the public resultCallback field
        // when it runs on the handler's thread.
        handler.post(new DeliverRunnable(this, object));
    }
}
