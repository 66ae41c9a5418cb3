/*
 * Unchecked exception that wraps an IOException so it can cross code that cannot declare checked
 * exceptions.
 */
package app.gesture;

import java.io.IOException;

public final class IoRuntimeException extends RuntimeException {
    public IOException ioException;
    public IOException wrappedException;

    public IoRuntimeException(IOException iOException) {
        // Both fields and the cause refer to the same IOException instance.
        super(iOException);
        this.wrappedException = iOException;
        this.ioException = iOException;
    }
}
