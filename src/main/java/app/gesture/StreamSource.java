/*
 * Closeable source that reads bytes into an okio Buffer, with a Timeout.
 */
package app.gesture;

import okio.Buffer;
import okio.Timeout;
import java.io.Closeable;

public interface StreamSource extends Closeable {
	long read(Buffer sink, long byteCount);

	Timeout timeout();

	@Override
	void close();
}
