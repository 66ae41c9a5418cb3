/*
 * Buffers an output stream unless it is already buffered. close() does nothing, so closing this
 * wrapper leaves the underlying stream open; only closeOutput closes it. The array write forwards
 * straight to the inner stream instead of FilterOutputStream's byte-by-byte loop.
 */
package app.gesture;

import java.io.BufferedOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BufferedStream extends FilterOutputStream {
   public BufferedStream(OutputStream stream) {
      super(!(stream instanceof BufferedOutputStream) ? new BufferedOutputStream(stream) : stream);
   }

   public void closeOutput() throws IOException {
      this.out.close();
   }

   public void close() {
   }

   public void write(byte[] bytes, int offset, int length) throws IOException {
      this.out.write(bytes, offset, length);
   }
}
