package app.gesture;

import java.io.Closeable;

/**
 * Closeable byte source that reads into a SinkBuffer and exposes its own timeout.
 */
public interface StreamSource extends Closeable {
	long read(SinkBuffer sink, long byteCount);

	TimeoutBase timeout();

	@Override
	void close();
}
