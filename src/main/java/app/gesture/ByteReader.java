/*
 * Abstract byte body with an okhttp media type, a size, and a writeTo method that streams its
 * bytes into an okio sink; wrap builds a byte-array-backed form.
 */
package app.gesture;

import java.io.IOException;
import okhttp3.MediaType;
import okhttp3.internal.Util;
import okio.BufferedSink;

public abstract class ByteReader {
    public static ByteReader wrap(MediaType byteSource, byte[] bytes) {
        Util.checkOffsetAndCount(bytes.length, 0, bytes.length);
        return new ByteArrayReader(byteSource, bytes.length, bytes, 0);
    }

    public abstract MediaType getReader();

    public abstract long getSize();

    public abstract void writeTo(BufferedSink byteSink) throws IOException;
}
