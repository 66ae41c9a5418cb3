/*
 * Stand-in for the Sesame bridge library (ninja.sesame.lib.bridge.v1, not served): told when the
 * link to the Sesame app comes up or goes away.
 */
package ninja.sesame.lib.bridge.v1;

public interface SesameInitOnComplete {
    void onConnect();

    void onDisconnect();
}
