/*
 * Unchecked exception that carries only a message and no cause.
 */
package app.gesture;

/** @noinspection serial*/
public final class LauncherException extends RuntimeException {
    public LauncherException(String input) {
        super(input);
    }
}
