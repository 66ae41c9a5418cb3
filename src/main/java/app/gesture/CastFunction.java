package app.gesture;

public final class CastFunction implements CastFunctionIface {
    public static final CastFunction INSTANCE = new CastFunction();

    @Override
    public Object apply(Object input) {
        // Throws ClassCastException for any input that is not a ByteReader.
        return (ByteReader) input;
    }
}
