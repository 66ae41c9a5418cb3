/*
 * Factory whose construct always throws UnsupportedOperationException naming the requested type.
 */
package app.gesture;

public final class ObjectAllocator extends ArgumentFactory {

  @Override
  public <T> T construct(Class<T> rawType) {
    throw new UnsupportedOperationException("Cannot allocate " + rawType);
  }
}
