/*
 * Base for Gson-style adapters that read and write one type. toJsonTree reuses write to build an
 * in-memory JSON tree instead of text.
 */
package app.gesture;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public abstract class TypeAdapter<T> {
	public abstract T read(JsonReader in);

	public abstract void write(JsonWriter out, T value);

	public final JsonElement toJsonTree(T value) {
		try {
			// keeps the IOException handler valid for the compiler
			if (false) {
				throw (IOException) null;
			}
			JsonTreeWriter jsonWriter = new JsonTreeWriter();
			write(jsonWriter, value);

			// A non-empty stack means write opened an array or object without closing it, so the
			// tree is incomplete.
			if (!jsonWriter.stack.isEmpty()) {
				throw new IllegalStateException("Expected one JSON element but was " + jsonWriter.stack);
			}

			return jsonWriter.result;
		} catch (IOException e) {
			// Write errors are rethrown as Gson's unchecked JsonIOException.
			throw new JsonIOException(e);
		}
	}
}
