/*
 * Static helpers that read points, single floats and RGB colours from a JsonTokenReader.
 * readPoints reads an array of arrays and hands each inner array to readPoint, which accepts
 * array, object or bare-number forms and multiplies both coordinates by scale.
 */
package app.gesture;

import android.graphics.Color;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public abstract class PointFParser {
    /**
     * Name indexes used by selectName: 0 selects x and 1 selects y.
     */
    public static final JsonOptions POINT_NAMES = JsonOptions.of("x", "y");

    /**
     * Takes the first element of an array, so [3, 9] gives 3. A plain number is returned as it is,
     * and any other token throws.
     */
    public static float readFloat(
            JsonTokenReader
                    reader)
            throws JsonParseException {
        JsonTokenReader.JsonToken firstToken = reader.peek();
        switch (firstToken) {
            case BEGIN_ARRAY:
                reader.beginArray();
                float val = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
                return val;
            case NUMBER:
                return (float) reader.nextDouble();
            default:
                throw new IllegalArgumentException("Unknown value for token of " +
                        "type " + firstToken);
        }
    }

    /**
     * Collects points until the next token is not an inner array, so [[2,4],[6,8]] with scale 1.5
     * gives (3,6) and (9,12).
     */
    public static List<PointF> readPoints(JsonTokenReader reader, float scale)
            throws JsonParseException {
        List<PointF> points = new ArrayList<>();
        reader.beginArray();
        while (reader.peek() == JsonTokenReader.JsonToken.BEGIN_ARRAY) {
            // readPoints has already opened the inner array, so readPoint sees a NUMBER token and
            // takes its bare-number branch.
            reader.beginArray();
            points.add(readPoint(reader, scale));
            reader.endArray();
        }
        reader.endArray();
        return points;
    }

    /**
     * Channels are fractions scaled to 0-255 and truncated, so [1, 0.5, 0] gives r=255, g=127,
     * b=0. A fourth value is skipped, and alpha is always 255.
     */
    public static int readColor(JsonTokenReader reader) throws JsonParseException {
        reader.beginArray();
        int r = (int) (255 * reader.nextDouble());
        int g = (int) (255 * reader.nextDouble());
        int b = (int) (255 * reader.nextDouble());
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return Color.argb(255, r, g, b);
    }

    /**
     * Returns the point scaled by scale, and throws IllegalArgumentException for an unrecognised
     * starting token.
     */
    public static PointF readPoint(JsonTokenReader reader, float scale)
            throws JsonParseException {
        switch (reader.peek()) {
            case BEGIN_ARRAY:
                reader.beginArray();
                float x = (float) reader.nextDouble();
                float y = (float) reader.nextDouble();
                // Skips anything after x and y, such as a z value, so endArray finds the closing
                // bracket.
                while (reader.peek() != JsonTokenReader.JsonToken.END_ARRAY) {
                    reader.skipValue();
                }
                reader.endArray();
                return new PointF(x * scale, y * scale);
            case BEGIN_OBJECT:
                reader.beginObject();
                // A key that is missing leaves its coordinate at 0.
                float x2 = 0;
                float y2 = 0;
                while (reader.hasNext()) {
                    switch (reader.selectName(POINT_NAMES)) {
                        case 0:
                            x2 = readFloat(reader);
                            break;
                        case 1:
                            y2 = readFloat(reader);
                            break;
                        default:
                            reader.skipName();
                            reader.skipValue();
                    }
                }
                reader.endObject();
                return new PointF(x2 * scale, y2 * scale);
            case NUMBER:
                // Only in this case is the enclosing array owned by the caller, so the values
                // after x and y are skipped but the array is not closed here.
                float x3 = (float) reader.nextDouble();
                float y3 = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                return new PointF(x3 * scale, y3 * scale);
            default:
                throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
        }
    }
}
