/*
 * Retrofit converter that closes the response body and returns Kotlin's Unit, discarding the
 * content; input that is not a ResponseBody fails the cast.
 */
package app.gesture;

import kotlin.Unit;
import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class ResourceCloser implements Converter<Object, Object> {
    public static final ResourceCloser INSTANCE = new ResourceCloser();

    @Override
    public Object convert(Object p1) {
        ((ResponseBody) p1).close();
        return Unit.INSTANCE;
    }
}
