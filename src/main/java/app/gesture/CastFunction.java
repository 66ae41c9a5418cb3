/*
 * Retrofit converter that returns each value cast to ByteReader, so any other type throws
 * ClassCastException.
 */
package app.gesture;

import retrofit2.Converter;

public final class CastFunction implements Converter<Object, Object> {
    public static final CastFunction INSTANCE = new CastFunction();

    @Override
    public Object convert(Object input) {
        return (ByteReader) input;
    }
}
