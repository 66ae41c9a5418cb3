/*
 * A single no-argument callback that runs some work when it is called.
 */
package app.gesture;

/**
 * An action run later by ActionRunnable.
 */
public interface DeferredAction {
    void perform();
}
