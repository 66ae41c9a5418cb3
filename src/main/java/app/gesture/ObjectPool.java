/*
 * Fixed-capacity stack of reusable objects: acquire pops the most recently released one and clears
 * its slot, and release pushes onto the top.
 */
package app.gesture;

public class ObjectPool <T> {

    public final Object [] pool;
    public int size;

    /**
     * The parameter only sets capacity; the count field starts at 0, so a new pool is empty.
     */
    public ObjectPool(int size) {
        if (size <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.pool = new Object[size];
    }

    @SuppressWarnings("unchecked")
    public T acquire() {
        if (size > 0) {
            int lastPooledIndex = size - 1;
            T instance = (T) pool[lastPooledIndex];
            pool[lastPooledIndex] = null;
            size--;
            return instance;
        }
        return null;
    }

    public boolean release(T instance) {
        boolean isPooled = false;
        for (int i = 0; i < size; i++) {
            // Compared by identity, so a distinct but equal object is accepted.
            if (pool[i] == instance) {
                isPooled = true;
                break;
            }
        }
        if (isPooled) {
            throw new IllegalStateException("Already in the pool!");
        }
        // A full pool drops the instance and returns false.
        if (size < pool.length) {
            pool[size] = instance;
            size++;
            return true;
        }
        return false;
    }
}
