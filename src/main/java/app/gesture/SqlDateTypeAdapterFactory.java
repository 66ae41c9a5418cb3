/*
 * Gson factory that supplies a SqlDateTypeAdapter only when the requested raw type is exactly
 * java.sql.Date; returning null for any other type lets Gson try its next factory.
 */
package app.gesture;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.SqlDateTypeAdapter;
import com.google.gson.reflect.TypeToken;
import java.sql.Date;

public final class SqlDateTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson engine, TypeToken<T> type) {
        Class<? super T> cls = type.getRawType();
        if (cls == Date.class) {
            return (TypeAdapter<T>) new SqlDateTypeAdapter();
        }
        return null;
    }
}
