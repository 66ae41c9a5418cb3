package app.gesture;

import java.sql.Date;

public final class SqlDateTypeAdapterFactory implements AdapterFactory {
    @Override
    public <T> ValueAdapter<T> create(JsonEngine engine, TypeDescriptor<T> type) {
        Class<? super T> cls = type.rawType;
        // Only java.sql.Date itself matches; subclasses and other types get null.
        if (cls == Date.class) {
            return (ValueAdapter<T>) new SqlDateAdapter();
        }
        return null;
    }
}
