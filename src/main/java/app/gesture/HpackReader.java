/*
 * Decodes HPACK header primitives from a buffered source: prefix-encoded integers, strings that
 * may be Huffman-coded, and header names taken from the static table or a dynamic table. The
 * dynamic table array fills from its end toward its front, so the newest entry sits at headIndex +
 * 1 and the oldest at the last slot. insertEntry records every entry in headerList, evicts the
 * oldest entries to respect headerTableSizeLimit, and doubles the array when it is full.
 * dynamicTableSize holds the summed entry sizes, and dynamicTableCount holds the number of live
 * entries.
 */
package app.gesture;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class HpackReader {
   public final List<HeaderEntry> headerList = new ArrayList();
   public HeaderEntry[] dynamicTable = new HeaderEntry[8];
   /**
    * A headIndex at the last slot means the table is empty; each new entry is written at
    * headIndex, which then moves down by one.
    */
   public int headIndex = this.dynamicTable.length - 1;
   public int dynamicTableCount = 0;
   public int dynamicTableSize = 0;
   public final int maxHeaderTableSize;
   public int headerTableSizeLimit;
   public final BufferedSource source;

   public HpackReader(int maxHeaderTableSize, Source source) {
      this.maxHeaderTableSize = maxHeaderTableSize;
      this.headerTableSizeLimit = maxHeaderTableSize;
      this.source = Okio.buffer(source);
   }

   public ByteString readString() throws EOFException {
      // Masking with 255 turns the signed byte into 0..255 before the bits are tested.
      int firstByte = this.source.readByte() & 255;
      boolean huffmanEncoded;
      // The high bit of the first byte marks a Huffman-encoded string.
      if ((firstByte & 128) == 128) {
         huffmanEncoded = true;
      } else {
         huffmanEncoded = false;
      }

      // The length uses a 7-bit prefix, so a length of 127 or more continues into the bytes that
      // follow.
      int length = this.readVarInt(firstByte, 127);
      return huffmanEncoded ? ByteString.of(Huffman.instance.decode(this.source.readByteArray(length))) : this.source.readByteString(length);
   }

   public final ByteString getHeader(int index) throws IOException {
      ByteString name;
      if (this.isStaticIndex(index)) {
         name = StaticTable.entries[index].name;
      } else {
         // Dynamic indices follow the static ones: an index equal to the static table length maps
         // to slot headIndex + 1, the newest entry.
         int tableIndex = this.dynamicTableIndex(index - StaticTable.entries.length);
         if (tableIndex >= 0) {
            HeaderEntry[] table = this.dynamicTable;
            if (tableIndex < table.length) {
               name = table[tableIndex].name;
               return name;
            }
         }

         // The message reports index + 1, a one-based position.
         throw new IOException("Header index too large " + (index + 1));
      }

      return name;
   }

   public List<HeaderEntry> getAndResetHeaderList() {
      // The headers are copied before clearing, so later reads do not alter the returned list.
      List<HeaderEntry> result = new ArrayList<>(this.headerList);
      this.headerList.clear();
      return result;
   }

   public final boolean isStaticIndex(int index) {
      boolean isStatic;
      if (index >= 0 && index <= StaticTable.entries.length - 1) {
         isStatic = true;
      } else {
         isStatic = false;
      }

      return isStatic;
   }

   public final int dynamicTableIndex(int index) {
      return this.headIndex + 1 + index;
   }

   // Decodes a prefix-encoded integer; continuation bytes carry 7 bits each.
   public int readVarInt(int firstByte, int prefixMask) {
      int prefix = firstByte & prefixMask;
      // A prefix below the mask is the whole value. Otherwise, each continuation byte adds 7 bits.
      // With mask 31 and bytes 0x9A and 0x0A: 31 + 26 = 57, and 57 + (10 << 7) = 1337.
      if (prefix < prefixMask) {
         return prefix;
      } else {
         int shift = 0;

         while(true) {
            int nextByte = this.source.readByte() & 255;
            if ((nextByte & 128) == 0) {
               return prefixMask + (nextByte << shift);
            }

            prefixMask += (nextByte & 127) << shift;
            shift += 7;
         }
      }
   }

   public final void clearDynamicTable() {
      Arrays.fill(this.dynamicTable, null);
      this.headIndex = this.dynamicTable.length - 1;
      this.dynamicTableCount = 0;
      this.dynamicTableSize = 0;
   }

   // Evicts the oldest entries until the given number of bytes is recovered; returns the number evicted.
   public final int evictEntries(int bytesToRecover) {
      int entriesEvicted = 0;
      if (bytesToRecover > 0) {
         // Eviction walks from the oldest entry toward the newest and stops once enough bytes are
         // freed, which may free somewhat more than asked. A request of zero or less evicts
         // nothing.
         for(int i = this.dynamicTable.length - 1; i >= this.headIndex && bytesToRecover > 0; --i) {
            bytesToRecover -= this.dynamicTable[i].size;
            this.dynamicTableSize -= this.dynamicTable[i].size;
            --this.dynamicTableCount;
            ++entriesEvicted;
         }

         // Survivors shift toward the end by the number evicted, so the oldest one again sits in
         // the last slot; headIndex then moves up by the same count.
         System.arraycopy(this.dynamicTable, this.headIndex + 1, this.dynamicTable, this.headIndex + 1 + entriesEvicted, this.dynamicTableCount);
         this.headIndex += entriesEvicted;
      }

      return entriesEvicted;
   }

   public final void insertEntry(int index, HeaderEntry entry) {
      this.headerList.add(entry);
      int delta = entry.size;
      if (index != -1) {
         // When an entry is replaced, only its size difference from the old entry counts toward
         // the table size.
         delta -= this.dynamicTable[this.headIndex + 1 + index].size;
      }

      // An entry larger than the whole limit empties the table instead of being stored, though it
      // was still added to headerList.
      if (delta > this.headerTableSizeLimit) {
         this.clearDynamicTable();
      } else {
         // This frees just enough room; for example, size 3000, delta 200 and limit 3100 ask
         // evictEntries to recover 100 bytes.
         int entriesEvicted = this.evictEntries(this.dynamicTableSize + delta - this.headerTableSizeLimit);
         if (index == -1) {
            // A full array doubles, and the old contents are copied into the upper half, keeping
            // their order. For example, a full array of 8 becomes 16 with entries in slots 8..15,
            // and headIndex becomes 7.
            if (this.dynamicTableCount + 1 > this.dynamicTable.length) {
               HeaderEntry[] grown = new HeaderEntry[this.dynamicTable.length * 2];
               System.arraycopy(this.dynamicTable, 0, grown, this.dynamicTable.length, this.dynamicTable.length);
               this.headIndex = this.dynamicTable.length - 1;
               this.dynamicTable = grown;
            }

            // The post-decrement writes at the current headIndex and then moves it down to the
            // next free slot.
            int slot = this.headIndex--;
            this.dynamicTable[slot] = entry;
            ++this.dynamicTableCount;
         } else {
            int slot = this.headIndex + 1 + index + entriesEvicted + index;
            this.dynamicTable[slot] = entry;
         }

         this.dynamicTableSize += delta;
      }
   }
}
