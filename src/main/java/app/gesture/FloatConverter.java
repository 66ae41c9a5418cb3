package app.gesture;

public class FloatConverter implements JsonTypeAdapter {

    /**
     * One shared instance; the class holds no state.
     */
    public static final FloatConverter instance = new FloatConverter();

    /**
     * Reads a point through PointFParser, passing defValue through unchanged.
     */
    @Override
    public Object read(JsonTokenReader tokenReader, float defValue) throws JsonParseException {
        return PointFParser.readPoint(tokenReader, defValue);
    }

}
