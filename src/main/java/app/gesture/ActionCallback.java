/*
 * Single-method callback with no arguments and no result, usable as a lambda.
 */
package app.gesture;

public interface ActionCallback {
    void onAction();
}
