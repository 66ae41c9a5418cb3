package app.gesture;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a list of HTTP header names and values.
 */
public final class HeadersBuilder {
  /** Alternating header names and values. */
  public final List<String> namesAndValues = new ArrayList<>(20);

  /**
   * Adds a header line without validating the name or value. The line is split at the first colon
   * after its first character; a line without such a colon gets an empty name.
   */
  public HeadersBuilder add(String line) {
    // Searching from index 1 lets a line that starts with a colon keep it in the name, e.g.
    // ":path:/x" becomes name ":path", value "/x".
    int index = line.indexOf(":", 1);
    if (index != -1) {
      return addUnchecked(line.substring(0, index), line.substring(index + 1));
    } else if (line.startsWith(":")) {
      return addUnchecked("", line.substring(1));
    } else {
      return addUnchecked("", line);
    }
  }

  public HeadersBuilder addUnchecked(String name, String value) {
    namesAndValues.add(name);
    // Only the value is trimmed; the name is stored as given.
    namesAndValues.add(value.trim());
    return this;
  }

  public HeadersBuilder add(String name, String value) {
    Handshake.checkName(name);
    Handshake.checkValue(value, name);
    return addUnchecked(name, value);
  }

  /**
   * Replaces every header with this name, ignoring case, with a single value.
   */
  public HeadersBuilder set(String name, String value) {
    Handshake.checkName(name);
    Handshake.checkValue(value, name);
    removeAll(name);
    return addUnchecked(name, value);
  }

  public HeadersBuilder removeAll(String name) {
    for (int i = 0; i < namesAndValues.size(); i += 2) {
      if (name.equalsIgnoreCase(namesAndValues.get(i))) {
        namesAndValues.remove(i); // name
        namesAndValues.remove(i); // value
        // Stepping back 2 keeps i on the pair that moved into the removed slot, so adjacent
        // matches are both removed.
        i -= 2;
      }
    }
    return this;
  }

  public Handshake build() {
    return new Handshake(this);
  }
}
