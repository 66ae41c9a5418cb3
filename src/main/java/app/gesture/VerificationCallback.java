/*
 * Callback with two completion methods, one that carries an int value and one that carries none.
 */
package app.gesture;

public interface VerificationCallback {
    void onFinished(int value);
    void onFinished();
}
