/*
 * Abstraction that posts runnables to the main or a background thread and reports the current
 * thread.
 */
package app.gesture;

public abstract class ThreadDispatcher {

    public abstract void runOnMainThread(Runnable runnable);

    public abstract void runInBackground(Runnable runnable);

    public abstract boolean isBackgroundThread();
}
