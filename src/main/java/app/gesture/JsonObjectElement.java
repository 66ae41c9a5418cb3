package app.gesture;

/** A class representing an object type in Json. */
public final class JsonObjectElement extends JsonElement {
    public final ElementMap<String, JsonElement> members = new ElementMap<>();
    /**
     * Equality and hash depend only on the members, so they stay consistent.
     */
    @Override public boolean equals(Object o) {
        return (o == this) || (o instanceof JsonObjectElement
                && ((JsonObjectElement)o).members.equals(members));
    }

    @Override public int hashCode() {
        return members.hashCode();
    }
    /**
     * Adds a member, which is a name-value pair, to self. The name must be a String, but Json allows
     * a null value. To represent null, a {@link JsonNull} is used.
     */
    public void add(String property, JsonElement value) {
        // Null is stored as JsonNull, so members never hold a null value.
        if (value == null) {
            value = JsonNull.INSTANCE;
        }
        members.put(property, value);
    }
}
