/*
 * A checked IOException subtype that carries only a message, with no cause.
 */
package app.gesture;

import java.io.IOException;

public final class JsonParseException extends IOException {
    public JsonParseException(String message) {
        super(message);
    }
}
