package app.gesture;

/**
 * Simple forwarding runnable to the wrapped action.
 * */
public final class ActionRunnable implements Runnable {

    /**
     * The wrapped action runs on each run call.
     */
    private final DeferredAction task;

    public ActionRunnable(DeferredAction task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.perform();
    }
}
