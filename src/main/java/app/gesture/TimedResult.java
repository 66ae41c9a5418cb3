/*
 * ByteReader that serves a fixed in-memory ByteString under a given media type: getSize reports
 * its byte count and writeTo copies all of it to the sink.
 */
package app.gesture;

import java.io.IOException;
import okhttp3.MediaType;
import okio.BufferedSink;
import okio.ByteString;

public class TimedResult extends ByteReader {

    public final MediaType type;
    public final ByteString source;

    public TimedResult(MediaType type, ByteString source) {
        this.type = type;
        this.source = source;
    }

    @Override
    public MediaType getReader() {
        return type;
    }

    @Override
    public long getSize() {
        return source.size();
    }

    @Override
    public void writeTo(BufferedSink output) throws IOException {
        output.write(source);
    }
}
