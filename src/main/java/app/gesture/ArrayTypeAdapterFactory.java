/*
 * Gson factory that serializes arrays, both plain array classes such as int[] and generic arrays
 * such as List<String>[]. It looks up the element adapter from the same Gson instance and wraps it
 * in Gson's ArrayTypeAdapter.
 */
package app.gesture;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.bind.ArrayTypeAdapter;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

/**
 * Creates adapters for array types.
 */
public final class ArrayTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Type t = type.getType();

        // Ignore non-array types.
        if (!(t instanceof GenericArrayType) && (!(t instanceof Class) || !((Class<?>) t).isArray()))
            return null;

        Type elementType = $Gson$Types.getArrayComponentType(t);
        TypeAdapter<Object> elementAdapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(elementType));
        // The raw element class is passed so the adapter can build an array of the correct runtime
        // component type when reading.
        return (TypeAdapter<T>) new ArrayTypeAdapter(gson, elementAdapter, $Gson$Types.getRawType(elementType));
    }
}
