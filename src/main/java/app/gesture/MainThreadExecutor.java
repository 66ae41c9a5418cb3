package app.gesture;

import java.util.concurrent.Executor;

/**
 * Runs nothing inline; each task is posted through MainThread.get().
 */
public final class MainThreadExecutor implements Executor {
    @Override // java.util.concurrent.Executor
    public void execute(Runnable runnable) {
        MainThread.get().post(runnable);
    }
}
