/*
 * Gson adapter that converts JSON numbers to Float values and back, and passes JSON null through
 * in both directions.
 */
package com.google.gson;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class FloatTypeAdapter extends TypeAdapter {
   public FloatTypeAdapter(Gson mapper) {
   }

   public Object read(JsonReader reader) throws IOException {
      Float value;
      if(reader.peek() == JsonToken.NULL) {
         reader.nextNull();
         value = null;
      } else {
         // The number is read as a double and then narrowed, so values beyond float range become
         // infinity and extra precision is dropped.
         value = (float)reader.nextDouble();
      }
      return value;
   }

   public void write(JsonWriter writer, Object value) throws IOException {
      Number n = (Number)value;
      if(n == null) {
         writer.nullValue();
      } else {
         // The value is checked after narrowing to float, so NaN or infinite floats are rejected,
         // but the original Number is what gets written.
         Gson.checkValidFloatingPoint(n.floatValue());
         writer.value(n);
      }
   }
}
