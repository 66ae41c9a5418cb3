package app.gesture;

/**
 * The object a WeakKeyedReference refers to weakly, beside its key.
 */
public class KeyHolder {
}
