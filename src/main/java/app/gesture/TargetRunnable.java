/*
 * A Runnable that calls target.onPostedRun, so that method can be posted to a queue or executor.
 */
package app.gesture;

public final class TargetRunnable implements Runnable {
    private final RestoreFileThread target;

    public TargetRunnable(RestoreFileThread target) {
        this.target = target;
    }

    @Override
    public final void run() {
        target.onPostedRun();
    }
}
