package app.gesture;

public final class BooleanTypeAdapter extends TypeAdapter {

    @Override
    public Object read(JsonReader jsonReader) {
        // Accepts null, a string or a boolean.
        JsonToken token = jsonReader.peek();
        Boolean valueOf;
        if (token == JsonToken.NULL) {
            jsonReader.nextNull();
            valueOf = null;
        } else if (token == JsonToken.STRING) {
            // Boolean.parseBoolean is case-insensitive, so "TRUE" is true and any other string,
            // such as "yes", is false.
            valueOf = Boolean.valueOf(Boolean.parseBoolean(jsonReader.nextString()));
        } else {
            valueOf = Boolean.valueOf(jsonReader.nextBoolean());
        }
        return valueOf;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object obj) {
        jsonWriter.value((Boolean) obj);
    }
}
