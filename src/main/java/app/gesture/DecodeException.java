/*
 * Checked exception that carries only a message string for a failed decode.
 */
package app.gesture;

public class DecodeException extends Exception {
    public DecodeException(String str) {
        super(str);
    }
}
