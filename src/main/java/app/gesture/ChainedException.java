package app.gesture;

/**
 * Thin wrapper that passes each constructor form straight to the base exception, so callers can
 * chain a cause.
 */
public final class ChainedException extends BaseException {
   public ChainedException(String message) {
      super(message);
   }

   public ChainedException(String message, Throwable cause) {
      super(message, cause);
   }

   public ChainedException(Throwable cause) {
      super(cause);
   }
}
