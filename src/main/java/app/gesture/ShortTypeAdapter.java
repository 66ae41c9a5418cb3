/*
 * Gson adapter that reads JSON numbers or null as Short values and writes any Number back as a
 * JSON number.
 */
package app.gesture;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class ShortTypeAdapter
extends TypeAdapter {

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        } else {
            try {
                final int intValue = in.nextInt();
                // The int is narrowed without a range check, so 70000 reads as 4464 (70000 -
                // 65536).
                return (short)intValue;
            } catch (NumberFormatException e) {
                // A number that is not an integer is rethrown as a JsonSyntaxException, which is
                // the exception Gson callers handle.
                throw new JsonSyntaxException(e);
            }
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        out.value((Number)value);
    }
}
