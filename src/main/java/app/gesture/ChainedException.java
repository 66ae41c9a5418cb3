/*
 * An unchecked exception for JSON parsing failures that extends Gson's JsonParseException and
 * takes a message, a cause, or both.
 */
package app.gesture;

import com.google.gson.JsonParseException;

public final class ChainedException extends JsonParseException {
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
