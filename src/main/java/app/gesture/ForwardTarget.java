/*
 * Single-method callback: handle takes no arguments and returns nothing.
 */
package app.gesture;

/**
 * What a ForwardingRunnable hands each of its runs to.
 */
public interface ForwardTarget {
    void handle();
}
