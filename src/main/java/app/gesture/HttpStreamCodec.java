package app.gesture;

import java.io.IOException;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Sink;
import java.net.ProtocolException;

/**
 * Writes one request and reads its response over a stream. Only writeRequestHeaders and
 * readResponseHeaders declare exceptions here.
 */
public interface HttpStreamCodec {
    /**
     * Returns a sink where the request body can be written.
     */
    Sink createRequestBody(Request request, long contentLength);

    /**
     * Sends the request headers.
     */
    void writeRequestHeaders(Request request) throws IOException;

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
    Response.Builder readResponseHeaders(boolean expectContinue)
            throws IOException, ProtocolException;

    /**
     * Returns the body of the given response.
     */
    ResponseBody openResponseBody(Response response);

    /**
     * Cancels this stream.
     */
    void cancel();
}
