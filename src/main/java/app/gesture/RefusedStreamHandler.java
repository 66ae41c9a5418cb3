package app.gesture;

import java.io.IOException;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;

/**
 * Handler that refuses every stream it is given.
 */
public class RefusedStreamHandler extends Http2Connection.Listener {

  @Override
  public void onStream(final Http2Stream call) throws IOException {

    // Every error ends the call with REFUSED_STREAM. No other code is ever used.
    call.close(ErrorCode.REFUSED_STREAM);

  }

}
