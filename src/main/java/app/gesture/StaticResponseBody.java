/*
 * OkHttp response body that returns the media type, length and source fixed at construction and
 * does no reading or buffering of its own. Reading the body consumes the given source directly.
 */
package app.gesture;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public class StaticResponseBody extends ResponseBody {
   public final MediaType contentType;
   public final long contentLength;
   public final BufferedSource source;

   public StaticResponseBody(MediaType contentType, long contentLength, BufferedSource source) {
      this.contentType = contentType;
      this.contentLength = contentLength;
      this.source = source;
   }

   @Override
   public MediaType contentType() {
      return this.contentType;
   }

   @Override
   public long contentLength() {
      return this.contentLength;
   }

   @Override
   public BufferedSource source() {
      return this.source;
   }
}
