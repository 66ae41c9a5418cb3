/*
 * Weak reference to a KeyHolder that keeps its key strongly, so the key remains readable after the
 * referent is cleared.
 */
package app.gesture;

import java.lang.ref.WeakReference;

public final class WeakKeyedReference extends WeakReference<KeyHolder> {
  public final Object key;

  public WeakKeyedReference(KeyHolder keyHolder, Object key) {
    super(keyHolder);
    this.key = key;
  }
}
