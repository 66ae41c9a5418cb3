package app.gesture;

/**
 * Handler that refuses every stream it is given.
 */
public class RefusedStreamHandler extends ErrorHandler {

  @Override
  public void handleError(final RealCall call) {

    // Every error ends the call with REFUSED_STREAM. No other code is ever used.
    call.cancel(ErrorCode.REFUSED_STREAM);

  }

}
