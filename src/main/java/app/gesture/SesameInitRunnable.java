/*
 * Runnable that initialises the Sesame frontend with its owner's context, only when not already
 * connected, and passes no completion callback.
 */
package app.gesture;

import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1.SesameInitOnComplete;

public class SesameInitRunnable implements Runnable {
    public final PackageChangeCallback owner;

    public SesameInitRunnable(PackageChangeCallback owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!SesameFrontend.isConnected()) {
            SesameFrontend.init(owner.context, (SesameInitOnComplete) null);
        }
    }
}
