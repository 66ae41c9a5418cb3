/*
 * Unchecked exception that carries only a message string.
 */
package app.gesture;

public final class AnimationException extends RuntimeException {
    public AnimationException(String message) {
        super(message);
    }
}
