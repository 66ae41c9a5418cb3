/*
 * Gson type adapter that writes an AtomicBoolean as a plain JSON boolean and reads one back into a
 * new AtomicBoolean.
 */
package app.gesture;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicBooleanAdapter extends TypeAdapter {

    @Override
    public Object read(JsonReader reader) throws IOException {
        // nextBoolean throws on any other token, JSON null included.
        return new AtomicBoolean(reader.nextBoolean());
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        writer.value(((AtomicBoolean) value).get());
    }
}
