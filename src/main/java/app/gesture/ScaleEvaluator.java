package app.gesture;

/**
 * Reads one float and multiplies it by the given scale, for example 2.5 at scale 2 gives 5.0.
 */
public class ScaleEvaluator implements JsonValueReader {
    public static final ScaleEvaluator INSTANCE = new ScaleEvaluator();

    @Override
    public Object read(JsonTokenReader reader, float scale) throws JsonParseException {
        return PointFParser.readFloat(reader) * scale;
    }
}
