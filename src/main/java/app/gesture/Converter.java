/*
 * Contract that reports a target Type and converts a retrofit Call into a T.
 */
package app.gesture;

import retrofit2.Call;
import java.lang.reflect.Type;

public interface Converter<R, T> {
    Type getType();

    T convert(Call<R> args);
}
