/*
 * Gson JsonWriter that builds an in-memory JsonElement tree instead of writing text. Containers
 * live on a stack whose top receives the next value. A value goes to the pending name on an
 * object, to the array on top, or becomes the result when the stack is empty. Calls must keep JSON
 * order: name only inside an object, and each end call must match the open container.
 */
package app.gesture;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public final class JsonTreeWriter extends JsonWriter {

    /**
     * The base writer is given this sink, so no text is ever written; all output goes into the
     * tree.
     */
    public static final Writer NULL_WRITER = new NullWriter();

    /**
     * Marker pushed by close; after that every put finds a non-array top and throws.
     */
    public static final JsonPrimitive CLOSED = new JsonPrimitive("closed");

    /**
     * Open containers, innermost last; empty means the writer is at the top level.
     */
    public final List<JsonElement> stack;

    /**
     * Set by name and cleared by the next put; while set, no container may be ended and no second
     * name given.
     */
    public String pendingName;

    /**
     * Holds the top-level value once written, and stays JsonNull if nothing was written.
     */
    public JsonElement result;

    public JsonTreeWriter() {
        super(NULL_WRITER);
        stack = new ArrayList<>();
        result = JsonNull.INSTANCE;
    }

    public final JsonElement peek() {
        List<JsonElement> list = stack;
        // Throws on an empty stack, so callers check isEmpty first, or rely on name having checked
        // it.
        return list.get(list.size() - 1);
    }

    public final void put(JsonElement value) {
        if (pendingName != null) {
            // A null value under a name is dropped unless serializeNulls is on, but the name is
            // still cleared.
            if (!value.isJsonNull() || getSerializeNulls()) {
                ((JsonObject) peek()).add(pendingName, value);
            }
            pendingName = null;
        } else if (stack.isEmpty()) {
            result = value;
        } else {
            JsonElement top = peek();
            if (top instanceof JsonArray) {
                ((JsonArray) top).add(value);
                return;
            }
            // Reached when a value comes with no name while the top is an object or the closed
            // marker.
            throw new IllegalStateException();
        }
    }

    @Override
    public JsonWriter beginArray() {
        JsonArray jsonArray = new JsonArray();
        // The new array is first attached to its parent and then pushed, so later values go inside
        // it.
        put(jsonArray);
        stack.add(jsonArray);
        return this;
    }

    @Override
    public JsonWriter endArray() {
        // Ending with a name still pending would lose that name, so it is rejected.
        if (stack.isEmpty() || pendingName != null) {
            throw new IllegalStateException();
        } else if (peek() instanceof JsonArray) {
            List<JsonElement> list = stack;
            list.remove(list.size() - 1);
            return this;
        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public JsonWriter beginObject() {
        JsonObject object = new JsonObject();
        put(object);
        stack.add(object);
        return this;
    }

    @Override
    public JsonWriter endObject() {
        if (stack.isEmpty() || pendingName != null) {
            throw new IllegalStateException();
        } else if (peek() instanceof JsonObject) {
            List<JsonElement> list = stack;
            list.remove(list.size() - 1);
            return this;
        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
        if (stack.isEmpty()) {
            // Closing is allowed only when every container has been ended.
            stack.add(CLOSED);
            return;
        }
        throw sneakyThrow(new IOException("Incomplete document"));
    }

    @Override
    public JsonWriter name(String s) {
        // Only one name may be pending, and only while an object is on top.
        if (stack.isEmpty() || pendingName != null) {
            throw new IllegalStateException();
        } else if (peek() instanceof JsonObject) {
            pendingName = s;
            return this;
        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public JsonWriter value(String s) {
        if (s == null) {
            put(JsonNull.INSTANCE);
            return this;
        }
        put(new JsonPrimitive(s));
        return this;
    }

    @Override
    public JsonWriter value(long l) {
        put(new JsonPrimitive(Long.valueOf(l)));
        return this;
    }

    @Override
    public JsonWriter value(boolean z) {
        put(new JsonPrimitive(Boolean.valueOf(z)));
        return this;
    }

    @Override
    public JsonWriter value(Boolean bool) {
        if (bool == null) {
            put(JsonNull.INSTANCE);
            return this;
        }
        put(new JsonPrimitive(bool));
        return this;
    }

    @Override
    public JsonWriter value(Number number) {
        if (number == null) {
            put(JsonNull.INSTANCE);
            return this;
        }
        // When not lenient, a NaN or an infinity such as Double.POSITIVE_INFINITY is rejected
        // before it reaches the tree.
        if (!isLenient()) {
            double doubleValue = number.doubleValue();
            if (Double.isNaN(doubleValue) || Double.isInfinite(doubleValue)) {
                throw new IllegalArgumentException("JSON forbids NaN and infinities: " + number);
            }
        }
        put(new JsonPrimitive(number));
        return this;
    }

    @Override
    public JsonWriter nullValue() {
        put(JsonNull.INSTANCE);
        return this;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
