package app.gesture;

public final class ShortTypeAdapter
extends JsonTypeAdapter {

    @Override
    public Object read(JsonStreamReader in) {
        if (in.peek() == JsonTokenType.NULL) {
            in.nextNull();
            return null;
        } else {
            try {
                final int intValue = in.nextInt();
                return (short)intValue;
            } catch (NumberFormatException e) {
                throw new JsonFormatException(e);
            }
        }
    }

    @Override
    public void write(JsonStreamWriter out, Object value) {
        out.value((Number)value);
    }
}
