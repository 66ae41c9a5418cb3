package app.gesture;

/**
 * Holds the array without copying it and serves contentLength bytes from offset. getSize reports
 * that length, not the array's length.
 */
public class ByteArrayReader extends ByteReader {

    public final byte[] content;
    public final int offset;
    public final int contentLength;
    public final ByteSource contentType;

    public ByteArrayReader(ByteSource contentType, int contentLength, byte[] content, int offset) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.content = content;
        this.offset = offset;
    }

    @Override
    public ByteSource getReader() {
        return contentType;
    }

    @Override
    public long getSize() {
        return contentLength;
    }

    @Override
    public void writeTo(ByteSink s) {
        s.write(content, offset, contentLength);
    }
}
