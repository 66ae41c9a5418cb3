/*
 * Stand-in for the Sesame bridge library (not served): binds to Sesame again after its binding died.
 */
package ninja.sesame.lib.bridge.v1;

import app.gesture.SesameServiceConnection;

public class BindingDiedRetry implements Runnable {
    private final SesameServiceConnection connection;

    public BindingDiedRetry(SesameServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        SesameFrontend.init(connection.appContext, connection.callback);
    }
}
