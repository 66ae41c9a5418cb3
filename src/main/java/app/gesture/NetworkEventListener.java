/*
 * Declares hooks for a network call, each given the NetworkCall and, for some, data such as a byte
 * count, request, response, host name, address list, socket address with proxy and protocol, or a
 * caught IOException. Every body is empty, so a subclass overrides only what it needs. NOOP is a
 * shared instance that ignores every event.
 */
package app.gesture;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

public class NetworkEventListener {
    public static final NetworkEventListener NOOP = new NetworkEventListener();

    public void callStart(NetworkCall call) {
    }

    public void callEnd(NetworkCall call) {
    }

    public void requestEvent(NetworkCall call) {
    }

    public void requestEvent(NetworkCall call, long contentLength) {
    }

    public void requestEvent(NetworkCall call, HttpRequest2 request) {
    }

    public void dnsStart(NetworkCall call) {
    }

    public void canceled(NetworkCall call) {
    }

    /**
     * Overloads of onEvent differ only by parameter types, so a subclass method must match a
     * signature exactly to override it.
     */
    public void onEvent(NetworkCall call) {
    }

    public void onEvent(NetworkCall call, long bytesTotal) {
    }

    public void onEvent(NetworkCall call, HttpResponse response) {
    }

    public void onEvent(NetworkCall call, HttpRequest request) {
    }

    public void onEvent(NetworkCall call, HttpRequest2 request) {
    }

    public void onEvent(NetworkCall call, IOException caughtException) {
    }

    public void onEvent(NetworkCall call, String domainName) {
    }

    public void onEvent(NetworkCall call, String domainName, List inetAddressList) {
    }

    public void onEvent(NetworkCall call, InetSocketAddress inetSocketAddress, Proxy proxy) {
    }
    public void onEvent(NetworkCall call, InetSocketAddress inetSocketAddress, Proxy proxy,
                                 HttpProtocol protocol) {
    }
    public void onEvent(NetworkCall call, InetSocketAddress inetSocketAddress, Proxy proxy,
                                  HttpProtocol protocol, IOException caughtException) {
    }

    public void responseEnd(NetworkCall call) {
    }
}
