/*
 * Empty abstract type with no fields or methods of its own.
 */
package app.gesture;

public abstract class PoolLock {
}
