/*
 * Holds the result of an HTTP exchange as final fields, all copied from an HttpResponseBuilder at
 * construction. newBuilder passes this response back to a builder so a changed copy can be made.
 * Closing the response closes its body, and a response built without a body refuses to be closed.
 */
package app.gesture;

import java.io.Closeable;

public final class HttpResponse implements Closeable {
    public final HttpRequest request;
    public final HttpProtocol protocol;
    public final int code;
    public final String message;
    public final Handshake handshake;
    public final Headers headers;
    public final ResponseBody body;
    public final HttpResponse priorResponse;
    public final HttpResponse networkResponse;
    public final HttpResponse cacheResponse;
    public final long sentRequestAtMillis;
    public final long receivedResponseAtMillis;
    
    public HttpResponse(HttpResponseBuilder builder) {
        super();
        this.request = builder.request;
        this.protocol = builder.protocol;
        this.code = builder.code;
        this.message = builder.message;
        this.handshake = builder.handshake;
        // Only the Headers produced by build() are kept, not the builder's own header object.
        this.headers = builder.headers.build();
        this.body = builder.body;
        this.priorResponse = builder.priorResponse;
        this.networkResponse = builder.networkResponse;
        this.cacheResponse = builder.cacheResponse;
        this.sentRequestAtMillis = builder.sentRequestAtMillis;
        this.receivedResponseAtMillis = builder.receivedResponseAtMillis;
    }
    
    public HttpResponseBuilder newBuilder() {
        return new HttpResponseBuilder(this);
    }
    
    public boolean isSuccessful() {
        // Only 2xx codes count: 200 and 299 pass, while 199 and 300 do not.
        return this.code >= 200 && this.code < 300;
    }
    
    @Override
    public void close() {
        ResponseBody responseBody = body;
        // With no body there is nothing to release, so close throws IllegalStateException instead
        // of silently returning.
        if(responseBody != null) {
            responseBody.close();
        } else {
            throw new IllegalStateException("response is not eligible for a body and must not be closed");
        }
    }
    
    @Override
    public String toString() {
        // Reads request.url, so request must be set for toString to work.
        return "Response{protocol=" + protocol + ", code=" + code + ", message=" + message + ", url=" + request.url + '}';
    }
}
