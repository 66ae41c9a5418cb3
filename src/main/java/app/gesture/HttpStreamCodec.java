package app.gesture;

import java.net.ProtocolException;

/**
 * Writes one request and reads its response over a stream. Only writeRequestHeaders and
 * readResponseHeaders declare exceptions here.
 */
public interface HttpStreamCodec {
    /**
     * Returns a sink where the request body can be written.
     */
    ByteSink2 createRequestBody(HttpRequest request, long contentLength);

    /**
     * Sends the request headers.
     */
    void writeRequestHeaders(HttpRequest request) throws UnexpectedIoException;

    /**
     * Flushes buffered request data.
     */
    void flushRequest();

    /**
     * Ends the current request.
     */
    void finishRequest();

    /**
     * Reads the response headers into a {@link HttpResponseBuilder}.
     */
    HttpResponseBuilder readResponseHeaders(boolean expectContinue)
            throws ProtocolError, ProtocolException;

    /**
     * Returns the body of the given response.
     */
    ResponseBody openResponseBody(HttpResponse response);

    /**
     * Cancels this stream.
     */
    void cancel();
}
