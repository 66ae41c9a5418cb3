/*
 * Wraps RootIpcConnection.unbind in a Runnable so that the release can be posted to run later.
 */
package app.gesture;

/**
 * Lets the connection go when run.
 */
public class RootIpcUnbindRunnable implements Runnable {
    private final RootIpcConnection connection;

    public RootIpcUnbindRunnable(RootIpcConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        connection.unbind();
    }
}
