/*
 * Gson adapter for untyped values: read builds plain Java lists, maps, strings, doubles and
 * booleans from JSON, and write delegates to whatever adapter Gson holds for the value's runtime
 * class.
 */
package app.gesture;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.bind.ObjectTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ObjectAdapter extends TypeAdapter<Object> {
	public static final TypeAdapterFactory nullAdapter = ObjectTypeAdapter.FACTORY;
	public final Gson gson;

	public ObjectAdapter(Gson gson) {
		this.gson = gson;
	}

	@Override
	public Object read(JsonReader reader) throws IOException {
		// token ordinals: 0 array, 2 object, 5 string, 6 number, 7 boolean, 8 null
		switch (reader.peek().ordinal()) {
			case 0:
				List list = new ArrayList<>();
				reader.beginArray();

				// Each element is read by recursing, so nested arrays and objects become nested
				// lists and maps.
				while(reader.hasNext()) {
					list.add(this.read(reader));
				}

				reader.endArray();
				return list;
			case 2:
				// LinkedTreeMap keeps keys in the order they appear in the input.
				Map map = new LinkedTreeMap<>();
				reader.beginObject();

				while(reader.hasNext()) {
					map.put(reader.nextName(), this.read(reader));
				}

				reader.endObject();
				return map;
			case 5:
				return reader.nextString();
			case 6:
				// Every JSON number becomes a Double, so 3 reads back as 3.0.
				return reader.nextDouble();
			case 7:
				return reader.nextBoolean();
			case 8:
				reader.nextNull();
				return null;
			default:
				throw new IllegalStateException();
		}
	}

	@Override
	public void write(JsonWriter writer, Object value) throws IOException {
		if (value == null) {
			writer.nullValue();
		} else {
			TypeAdapter adapter = this.gson.getAdapter(value.getClass());
			// Writing through this kind of adapter again would look up the same class and recurse
			// without end, so an empty object is written instead.
			if (adapter instanceof ObjectAdapter) {
				writer.beginObject();
				writer.endObject();
			} else {
				adapter.write(writer, value);
			}
		}

	}
}
