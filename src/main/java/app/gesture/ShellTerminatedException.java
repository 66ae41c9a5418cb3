/*
 * IOException with a fixed message for a shell that ended unexpectedly.
 */
package app.gesture;

import java.io.IOException;

public class ShellTerminatedException extends IOException {

    public ShellTerminatedException() {
        super("Shell terminated unexpectedly");
    }
}
