/*
 * Stateless Runnable shared through one instance that runs the pending work in Tasks.
 */
package app.gesture;

public final class SingletonRunnable implements Runnable {
    /**
     * The private constructor makes this field the only instance.
     */
    public static final SingletonRunnable instance = new SingletonRunnable();

    private SingletonRunnable() {
    }

    @Override  // java.lang.Runnable
    public final void run() {
        Tasks.runPending();
    }
}
