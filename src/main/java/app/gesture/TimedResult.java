package app.gesture;

/**
 * Reports its type and length from the given sources and writes the source to the output
 * unchanged.
 */
public class TimedResult extends ByteReader {

    public final ByteSource type;
    public final ResultSource source;

    public TimedResult(ByteSource type, ResultSource source) {
        this.type = type;
        this.source = source;
    }

    @Override
    public ByteSource getReader() {
        return type;
    }

    @Override
    public long getSize() {
        return source.getLength();
    }

    @Override
    public void writeTo(ByteSink output) {
        output.write(source);
    }
}
