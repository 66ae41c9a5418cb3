/*
 * Unchecked exception, a subclass of NullPointerException, with an optional message.
 */
package app.gesture;

public class NotImplementedError extends NullPointerException {
    public NotImplementedError() {
        super();
    }

    public NotImplementedError(String message) {
        super(message);
    }
}
