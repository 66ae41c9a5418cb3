/*
 * Stand-in for the Sesame bridge library (not served): binds to Sesame again after the Sesame service disconnected.
 */
package ninja.sesame.lib.bridge.v1;

import app.gesture.SesameServiceConnection;

public class ServiceDisconnectRetry implements Runnable {
    private final SesameServiceConnection connection;

    public ServiceDisconnectRetry(SesameServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        SesameFrontend.init(connection.appContext, connection.callback);
    }
}
