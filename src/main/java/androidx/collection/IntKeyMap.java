/*
 * A map from int keys to objects, kept as two parallel arrays with keys in ascending order so
 * lookups use binary search. Removal does not shift the arrays; it puts the shared DELETED marker
 * in the value slot and sets the garbage flag. gc later packs the live entries to the front. Reads
 * by position (size, keyAt, valueAt) run gc first when the flag is set, so positions only ever
 * count live entries.
 */
package androidx.collection;

public class IntKeyMap<E> implements Cloneable {
  /**
   * Marker placed in a value slot by delete. Its key stays in keys until gc runs, so searches
   * still find the slot.
   */
  public static final Object DELETED = new Object();
  /**
   * True while at least one slot holds DELETED, meaning size and the indices still count removed
   * entries.
   */
  public boolean garbage = false;

  public int[] keys;
  public Object[] values;
  /**
   * Count of used slots, DELETED ones included until gc runs. Only keys[0..size) is sorted and
   * searched.
   */
  public int size;

  /**
   * A capacity of zero shares the helper's empty arrays, so the first put or append has to grow
   * them.
   */
  public IntKeyMap(int initialCapacity) {
    if (initialCapacity == 0) {
      this.keys = ContainerHelpers.EMPTY_INTS;
      this.values = ContainerHelpers.EMPTY_OBJECTS;
    } else {
      initialCapacity = ContainerHelpers.idealIntArraySize(initialCapacity);
      this.keys = new int[initialCapacity];
      this.values = new Object[initialCapacity];
    }

  }

  @Override
  @SuppressWarnings("CloneMissesCopySuperMethods")
  public IntKeyMap<E> clone() {
    // Object.clone copies the fields, and the arrays are then cloned so that puts and deletes on
    // the copy leave this map alone. The stored values are shared, not copied.
    IntKeyMap clone = null;

    try {
      clone = (IntKeyMap) super.clone();

      clone.keys = this.keys.clone();
      clone.values = this.values.clone();

    } catch (CloneNotSupportedException exception) {
      throw new AssertionError(exception);
    }

    return clone;
  }

    @SuppressWarnings("unchecked")
    public E getOrDefault(int key, E deleted) {
        int i = ContainerHelpers.binarySearch(this.keys, this.size, key);
        // A negative index means the key is absent. A DELETED slot also returns the caller's
        // default, never the marker.
        return (i < 0 || this.values[i] == DELETED) ? deleted : (E) values[i];
    }

    public void delete(int key) {
        int i = ContainerHelpers.binarySearch(this.keys, this.size, key);

        if (i >= 0) {
            if (this.values[i] != DELETED) {
                // Only the value is marked; the key stays so the slot can be reused by put or
                // dropped by gc. Deleting an absent or already-deleted key changes nothing.
                this.values[i] = DELETED;
                garbage = true;
            }
        }
    }

  public E get(int key) {
    return getOrDefault(key, null);
  }

  // Compacts the arrays by dropping entries marked as deleted.
  public final void gc() {
    int n = this.size;
    int o = 0;
    int[] keys = this.keys;
    Object[] values = this.values;

    // Two cursors: i reads every used slot and o is the next write position, so live entries keep
    // their order. Example: values [A, DELETED, C] become [A, C] and size drops from 3 to 2.
    for (int i = 0; i < n; i++) {
      Object val = values[i];

      if (val != DELETED) {
        if (i != o) {
          keys[o] = keys[i];
          values[o] = val;
          // Clears the old slot so the array stops holding a reference to the moved value.
          values[i] = null;
        }

        o++;
      }
    }

    garbage = false;
    this.size = o;
  }

  public int size() {
    if (garbage)
      gc();

    return size;
  }

  public int keyAt(int index) {
    if (garbage)
      gc();

    return keys[index];
  }

  @SuppressWarnings("unchecked")
  public E valueAt(int index) {
    if (garbage)
      gc();

    return (E) values[index];
  }

    public void put(int key, E value) {
        int i = ContainerHelpers.binarySearch(keys, size, key);

        if (i >= 0) {
            this.values[i] = value;
        } else {
            // binarySearch returns the complement of the insertion point when the key is missing.
            // Example: keys [2, 5, 9] and key 7 give ~2, so i = 2.
            i = ~i;

            // Reusing a deleted slot keeps the order intact: keys[i] is the first key above the
            // new one and keys[i-1] is below it, so the new key fits there with no shifting.
            if ((i < size) && values[i] == DELETED) {
                this.keys[i] = key;
                this.values[i] = value;
                return;
            }

            // Compacting first only happens when the array is full. The insertion point must then
            // be searched again because gc moved entries forward.
            if (garbage && size >= keys.length) {
                gc();
                i = ~ContainerHelpers.binarySearch(keys, size, key);
            }

            if (size >= keys.length) {
                // Grows to the helper's size for at least size + 1 slots. The old contents are
                // copied across and the new arrays replace the fields.
                int n = ContainerHelpers.idealIntArraySize(size + 1);
                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];
                System.arraycopy(this.keys, 0, nkeys, 0, this.keys.length);
                System.arraycopy(this.values, 0, nvalues, 0, this.values.length);
                this.keys = nkeys;
                this.values = nvalues;
            }

            if (this.size - i != 0) {
                // Shifts the tail up by one slot to open position i. In the 7 example, 9 moves
                // from index 2 to 3.
                System.arraycopy(this.keys, i, this.keys, i + 1, this.size - i);
                System.arraycopy(this.values, i, this.values, i + 1, this.size - i);
            }

            this.keys[i] = key;
            this.values[i] = value;
            size++;
        }
    }

    public void append(int key, E value) {
        // A key that is not above the current last key falls back to put, so sorted order and
        // replacement of equal keys still hold. Otherwise the entry goes at the end with no
        // search.
        if (size != 0 && key <= keys[size - 1]) {
            put(key, value);
        } else {
            if (garbage && size >= keys.length) {
                gc();
            }

            int pos = size;
            if (pos >= keys.length) {
                int n = ContainerHelpers.idealIntArraySize(pos + 1);
                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];
                System.arraycopy(this.keys, 0, nkeys, 0, this.keys.length);
                System.arraycopy(this.values, 0, nvalues, 0, this.values.length);
                this.keys = nkeys;
                this.values = nvalues;
            }

            this.keys[pos] = key;
            this.values[pos] = value;
            size = pos + 1;
        }
    }

  @Override
  public String toString() {
    // Calling size() runs gc first, so the loop below and its direct reads of the size field see
    // only live entries.
    if (this.size() <= 0) {
      return "{}";
    } else {
      StringBuilder buffer = new StringBuilder(this.size * 28);
      buffer.append('{');

      for(int i = 0; i < this.size; ++i) {
        if (i > 0) {
          buffer.append(", ");
        }

        int key = this.keyAt(i);
        buffer.append(key);
        buffer.append('=');
        E value = this.valueAt(i);
        // A map stored inside itself prints as "(this Map)" rather than recursing into its own
        // toString.
        if (value != this) {
          buffer.append(value);
        } else {
          buffer.append("(this Map)");
        }
      }

      buffer.append('}');
      return buffer.toString();
    }
  }
}
