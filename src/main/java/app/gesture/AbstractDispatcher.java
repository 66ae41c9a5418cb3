/*
 * Abstract base whose only constructor takes one object and keeps nothing of it.
 */
package app.gesture;

/**
 * The base a NullDispatcher extends; nothing in the tree reads the argument it is made with.
 */
public abstract class AbstractDispatcher {
    public AbstractDispatcher(Object target) {
    }
}
