/*
 * Converts Locale values to and from JSON strings of underscore-separated parts, with JSON null
 * mapping to a null Locale.
 */
package app.gesture;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.Locale;
import java.util.StringTokenizer;

public final class LocaleTypeAdapter extends TypeAdapter<Locale> {
  
  @Override 
  public Locale read(JsonReader reader) throws IOException {
    // The null token must be consumed, or the reader would stay on it for the next read.
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    String locale = reader.nextString();
    // Tokens after the third are ignored.
    StringTokenizer tokens = new StringTokenizer(locale, "_");
    String language = (tokens.hasMoreElements() ? tokens.nextToken() : null);
    String country = (tokens.hasMoreElements() ? tokens.nextToken() : null);
    String variant = (tokens.hasMoreElements() ? tokens.nextToken() : null);
    // "en" gives Locale("en"), "en_US" gives Locale("en", "US"), and "en_US_POSIX" fills all three
    // parts.
    if (country == null && variant == null) {
      return new Locale(language);
    } else if (variant == null) {
      return new Locale(language, country);
    } else {
      return new Locale(language, country, variant);
    }
  }
  
  @Override 
  public void write(JsonWriter out, Locale value) throws IOException {
    // Locale.toString joins the parts with underscores, e.g. "en_US", which read splits back
    // apart.
    out.value(value == null ? null : value.toString());
  }
}
