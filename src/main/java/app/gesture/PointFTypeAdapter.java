package app.gesture;

import android.graphics.PointF;

public class PointFTypeAdapter implements JsonTypeAdapter {

  public static final PointFTypeAdapter INSTANCE = new PointFTypeAdapter();

  @Override
  public Object read(JsonTokenReader reader, float unitSize) throws JsonParseException {
    JsonTokenReader.JsonToken next = reader.peek();
    PointF pointF;
    // Arrays and objects go to the shared parser; a bare number pair is read directly.
    if (next == JsonTokenReader.JsonToken.BEGIN_ARRAY || next == JsonTokenReader.JsonToken.BEGIN_OBJECT) {
      pointF = PointFParser.parse(reader, unitSize);
    } else if (next == JsonTokenReader.JsonToken.NUMBER) {
      // Both coordinates are scaled by unitSize, so 2 and 3 with unitSize 4 give (8, 12); later
      // values are skipped.
      pointF = new PointF(((float) reader.nextDouble()) * unitSize, ((float) reader.nextDouble()) * unitSize);
      while (reader.hasNext()) {
        reader.skipValue();
      }
    } else {
      throw new IllegalArgumentException("Cannot convert json to point. Next token is " + next);
    }
    return pointF;
  }
}
