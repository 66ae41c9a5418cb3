/*
 * Walks a byte array from index zero and returns each byte boxed as a Byte, with position counting
 * the bytes already returned.
 */
package app.gesture;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ByteArrayIterator implements Iterator {
   public final byte[] bytes;
   public int position = 0;

   public ByteArrayIterator(byte[] init) {
      this.bytes = init;
   }

   public final boolean hasNext() {
      boolean contained;
      if(this.position != this.bytes.length) {
         contained = true;
      } else {
         contained = false;
      }

      return contained;
   }

   public final Object next() {
      try {
         byte[] bArray = this.bytes;
         int index = this.position;
         Byte byteValue = bArray[index];
         this.position = index + 1;
         return byteValue;
      } catch (IndexOutOfBoundsException e) {
         throw new NoSuchElementException();
      }
   }

   public final void remove() {
      throw new UnsupportedOperationException("The Bytes iterator does not support removing");
   }
}
