/*
 * Runnable that, when run, stops the controller reached through the captured LauncherHost's host.
 */
package app.gesture;

public class DelayedStopTask implements Runnable {

    public final LauncherHost owner;

    public DelayedStopTask(LauncherHost owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.host.controller.stop();
    }
}
