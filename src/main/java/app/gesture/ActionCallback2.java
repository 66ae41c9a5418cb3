/*
 * Callback type with a single no-argument method that implementers run.
 */
package app.gesture;

public interface ActionCallback2 {
    void onAction();
}
