/*
 * Checked I/O exception type that adds no fields or behaviour.
 */
package app.gesture;

import java.io.IOException;

public final class IoError extends IOException {
}
