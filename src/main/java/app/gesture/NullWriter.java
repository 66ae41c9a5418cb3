/*
 * A Writer whose write, flush and close all throw AssertionError, so any attempt to push text
 * through it fails loudly instead of being dropped.
 */
package app.gesture;

import java.io.Writer;

/**
 * The writer under a JsonTreeWriter, which builds a tree and never writes characters: every write,
 * flush or close is refused.
 */
public final class NullWriter extends Writer {
    @Override
    public void write(char[] buffer, int offset, int count) {
        throw new AssertionError();
    }

    @Override
    public void flush() {
        throw new AssertionError();
    }

    @Override
    public void close() {
        throw new AssertionError();
    }
}
