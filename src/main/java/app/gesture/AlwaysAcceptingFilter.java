/*
 * A filter that accepts everything: it always reports itself enabled and accepting, and does
 * nothing on reset.
 */
package app.gesture;

import java.io.IOException;
import okio.BufferedSource;

public class AlwaysAcceptingFilter {
    public static final AlwaysAcceptingFilter INSTANCE = new AlwaysAcceptingFilter();

    public boolean isEnabled() {
        return true;
    }

    public void onReset() {}

    public boolean skipInput(final BufferedSource s, final int target) throws IOException {
        // okio's skip throws EOFException if the source ends before target bytes are skipped, so
        // true is returned only after a complete skip.
        s.skip(target);
        return true;
    }

    public boolean accept() {
        return true;
    }
}
