/*
 * Builds type adapters for collection types by pairing an element adapter with a constructor for
 * the collection itself.
 */
package app.gesture;

import java.lang.reflect.Type;
import java.util.Collection;

/**
 * Adapt a homogeneous collection of objects.
 */
public final class CollectionTypeAdapterFactory implements TypeAdapterFactory {
  public final ConstructorConstructor constructorConstructor;

  public CollectionTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
    this.constructorConstructor = constructorConstructor;
  }

  @Override 
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
    Type type = typeToken.type;

    Class<? super T> rawType = typeToken.rawType;
    // Returning null tells the caller this factory does not handle the type, e.g. a plain String.
    if (!Collection.class.isAssignableFrom(rawType)) {
      return null;
    }

    // For a TypeToken of ArrayList<String>, the raw type passes the check above and the element
    // type is resolved from it.
    Type elementType = $Gson$Types.getCollectionElementType(type, rawType);
    @SuppressWarnings({"unchecked", "rawtypes"})
    TypeAdapter<?> elementTypeAdapter = gson.getAdapter(new TypeToken(elementType));
    ObjectConstructor<T> constructor = constructorConstructor.get(typeToken);

    @SuppressWarnings({"unchecked", "rawtypes"})
    TypeAdapter<T> result = new CollectionTypeAdapter(gson, elementType, elementTypeAdapter, constructor);
    return result;
  }
  
}
