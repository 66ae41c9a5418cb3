/*
 * Presents a byte-array slice as a body: getReader gives its media type, getSize its length, and
 * writeTo writes contentLength bytes starting at offset into an Okio sink.
 */
package app.gesture;

import java.io.IOException;
import okhttp3.MediaType;
import okio.BufferedSink;

public class ByteArrayReader extends ByteReader {

    public final byte[] content;
    public final int offset;
    public final int contentLength;
    public final MediaType contentType;

    /**
     * The array is kept by reference, and offset plus contentLength must stay within it.
     */
    public ByteArrayReader(MediaType contentType, int contentLength, byte[] content, int offset) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.content = content;
        this.offset = offset;
    }

    @Override
    public MediaType getReader() {
        return contentType;
    }

    @Override
    public long getSize() {
        return contentLength;
    }

    @Override
    public void writeTo(BufferedSink s) throws IOException {
        s.write(content, offset, contentLength);
    }
}
