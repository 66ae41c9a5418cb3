/*
 * Adapts an OutputStream to ByteSink2. write drains bytes from the head segments of a SinkBuffer
 * into the stream, checking the timeout before each chunk and recycling segments it empties. flush
 * and close go straight to the stream. Any exception from these calls, checked or not, is rethrown
 * unchanged without a wrapper.
 */
package app.gesture;

import com.android.launcher3.util.UiThreadHelper;

import java.io.OutputStream;

public final class OutputSink implements ByteSink2 {
    public final OutputStream outputStream;
    public final SinkTimeout timeout;

    public OutputSink(SinkTimeout timeout, OutputStream outputStream) {
        this.timeout = timeout;
        this.outputStream = outputStream;
    }

    @Override // app.gesture.ByteSink2
    public SinkTimeout getTimeout() {
        return this.timeout;
    }

    @Override // app.gesture.ByteSink2
    public void write(SinkBuffer source, long byteCount) {
        try {
            // Validates byteCount against source.size from offset zero before any byte is written.
            ByteOps.checkOffsetAndCount(source.size, 0L, byteCount);
            while (byteCount > 0) {
                this.timeout.throwIfReached();
                PoolItem next = source.head;
                // Writes at most the rest of the head segment: byteCount 10000 with pos 0 and
                // limit 8192 writes 8192 now and 1808 on the next pass.
                int nBytesToWrite = (int) Math.min(byteCount, next.limit - next.pos);
                this.outputStream.write(next.data, next.pos, nBytesToWrite);
                // pos and size change only after the stream write returns, so a throwing write
                // leaves those bytes still counted in the buffer.
                next.pos += nBytesToWrite;
                long j = nBytesToWrite;
                byteCount -= j;
                source.size -= j;
                // An emptied segment is unlinked first, with head moving to what next.pop()
                // returns, and only then handed to UiThreadHelper.recycle.
                if (next.pos == next.limit) {
                    source.head = next.pop();
                    UiThreadHelper.recycle(next);
                }
            }
        } catch (Throwable e) {
            // sneakyThrow always throws, so this throw only satisfies the compiler's flow
            // analysis.
            throw sneakyThrow(e);
        }
    }

    @Override // app.gesture.ByteSink2
    public void flush() {
        try {
            this.outputStream.flush();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override // app.gesture.ByteSink2
    public void close() {
        try {
            this.outputStream.close();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = FileNameUtils.builder("sink(");
        sb.append(this.outputStream);
        sb.append(")");
        return sb.toString();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
