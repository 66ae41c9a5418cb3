/*
 * Parses a point from JSON with each coordinate scaled by unitSize; arrays and objects go to
 * JsonUtils.jsonToPoint, and any other token type throws.
 */
package com.airbnb.lottie.parser;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointFTypeAdapter implements ValueParser {

  public static final PointFTypeAdapter INSTANCE = new PointFTypeAdapter();

  @Override
  public Object parse(JsonReader reader, float unitSize) throws IOException {
    JsonReader.Token next = reader.peek();
    PointF pointF;
    if (next == JsonReader.Token.BEGIN_ARRAY || next == JsonReader.Token.BEGIN_OBJECT) {
      pointF = JsonUtils.jsonToPoint(reader, unitSize);
    } else if (next == JsonReader.Token.NUMBER) {
      // A bare number sequence such as 3, 4, 5 with unitSize 2 yields the point (6, 8), and the
      // leftover 5 is skipped.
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
