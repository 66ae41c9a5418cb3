package app.gesture;

public abstract class ByteReader {
    /**
     * Wraps the whole array: offset 0 and count bytes.length, so a 10 byte array yields a reader
     * of size 10.
     */
    public static ByteReader wrap(ByteSource byteSource, byte[] bytes) {
        RangeCheck.checkOffsetAndCount(bytes.length, 0, bytes.length);
        return new ByteArrayReader(byteSource, bytes.length, bytes, 0);
    }

    public abstract ByteSource getReader();

    public abstract long getSize();

    public abstract void writeTo(ByteSink byteSink);
}
