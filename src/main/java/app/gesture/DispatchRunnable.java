/*
 * A deferred action that, when run, adds the given listener to the listeners collection owned by
 * the host's owner.
 */
package app.gesture;

public class DispatchRunnable implements Runnable {
    public final LauncherHost host;
    public final ChangeListener listener;

    public DispatchRunnable(LauncherHost host, ChangeListener listener) {
        this.host = host;
        this.listener = listener;
    }

    @Override
    public void run() {
        this.host.owner.listeners.add(this.listener);
    }
}
