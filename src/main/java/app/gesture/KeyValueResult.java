package app.gesture;

/**
 * The key and value a ResultCallback3 receives as one result.
 */
public interface KeyValueResult<K, V> {
}
