/*
 * Decodes characters from a buffered byte source and picks the charset lazily, on the first read.
 * If the source starts with a known byte order mark, the mark is skipped and its charset replaces
 * the one given to the constructor. Every read after that goes to an InputStreamReader over the
 * source's input stream, kept in delegate. close marks the reader closed and closes the delegate
 * if one exists, otherwise the source itself, and any read after close throws IOException.
 */
package app.gesture;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

public final class BomAwareReader extends Reader {
   public final BufferedByteSource source;
   public boolean closed;
   public Reader delegate;
   public final Charset charset;

   public BomAwareReader(BufferedByteSource source, Charset charset) {
      this.source = source;
      this.charset = charset;
   }

   public void close() throws IOException {
      this.closed = true;
      Reader reader = this.delegate;
      if(reader != null) {
         reader.close();
      } else {
         // No delegate has wrapped the source yet, so the source is closed directly.
         this.source.close();
      }

   }

   public int read(char[] buffer, int offset, int length) throws IOException {
      if(this.closed) {
         throw new IOException("Stream closed");
      } else {
         Reader reader = this.delegate;
         // Only the first read checks for a mark, and later reads reuse delegate, so bytes already
         // consumed are never looked at again.
         if(reader == null) {
            BufferedByteSource source = this.source;
            Charset charset = this.charset;
            // A leading byte order mark overrides the given charset
            if(source.rangeEquals(0L, ByteOrderMarks.UTF8_BOM)) {
               source.skip(ByteOrderMarks.UTF8_BOM.size());
               charset = ByteOrderMarks.UTF_8;
            } else if(source.rangeEquals(0L, ByteOrderMarks.UTF16BE_BOM)) {
               source.skip(ByteOrderMarks.UTF16BE_BOM.size());
               charset = ByteOrderMarks.UTF_16BE;
            } else if(source.rangeEquals(0L, ByteOrderMarks.UTF16LE_BOM)) {
               source.skip(ByteOrderMarks.UTF16LE_BOM.size());
               charset = ByteOrderMarks.UTF_16LE;
            } else if(source.rangeEquals(0L, ByteOrderMarks.UTF32BE_BOM)) {
               source.skip(ByteOrderMarks.UTF32BE_BOM.size());
               charset = ByteOrderMarks.UTF_32BE;
            } else if(source.rangeEquals(0L, ByteOrderMarks.UTF32LE_BOM)) {
               source.skip(ByteOrderMarks.UTF32LE_BOM.size());
               charset = ByteOrderMarks.UTF_32LE;
            }

            // If no mark matched, charset is still the constructor's value and no bytes were
            // skipped.
            reader = new InputStreamReader(this.source.inputStream(), charset);
            this.delegate = reader;
         }

         return reader.read(buffer, offset, length);
      }
   }
}
