/*
 * Callback interface that is handed one KeyValueResult each time a result is delivered.
 */
package app.gesture;

public interface ResultCallback3<K, V> {
    void onResult(KeyValueResult<K, V> result);
}
