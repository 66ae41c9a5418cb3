/*
 * Gson adapter for Boolean values that accepts JSON null, a quoted string or a bare boolean token,
 * and writes values back as JSON booleans or null.
 */
package app.gesture;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class BooleanTypeAdapter extends TypeAdapter {

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        JsonToken token = jsonReader.peek();
        Boolean valueOf;
        if (token == JsonToken.NULL) {
            // The null token must be consumed, or the reader would stay on it for the next read.
            jsonReader.nextNull();
            valueOf = null;
        } else if (token == JsonToken.STRING) {
            // Boolean.parseBoolean ignores case, so "TRUE" gives true, while any other text such
            // as "yes" gives false instead of failing.
            valueOf = Boolean.valueOf(Boolean.parseBoolean(jsonReader.nextString()));
        } else {
            // Any token that is neither null nor a string goes to nextBoolean, which throws if the
            // token is not a boolean.
            valueOf = Boolean.valueOf(jsonReader.nextBoolean());
        }
        return valueOf;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        jsonWriter.value((Boolean) obj);
    }
}
