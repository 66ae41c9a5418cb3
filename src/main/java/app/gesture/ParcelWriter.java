/*
 * Reads and writes keyed entries in an Android Parcel between a start and an end position.
 * writeKey begins each entry with a size placeholder and the key. The next writeKey, or an
 * explicit endEntry, backfills that size as the distance from the placeholder to the current data
 * position. seekToKey walks entries forward from position, jumping by each stored size, and stops
 * early by comparing keys as strings. createChild makes a nested instance over the same parcel and
 * maps, with a prefix two spaces longer.
 */
package app.gesture;

import android.os.Parcel;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

public class ParcelWriter extends ParcelBase {
    public int currentKey;
    public final int endPosition;
    public final Parcel parcel;
    public int pendingKey;
    public final SparseIntArray positionsByKey;
    public final String prefix;
    public int position;
    public final int startPosition;

    public ParcelWriter(Parcel parcel) {
        // Covers the parcel from its current data position to its data size, with an empty prefix
        // and fresh method and class maps.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMapCompat<String, Method>(), new ArrayMapCompat<String, Method>(), new ArrayMapCompat<String, Class>());
    }

    @Override // app.gesture.ParcelBase
    public String readString() {
        return this.parcel.readString();
    }

    public ParcelWriter(Parcel parcel, int startPosition, int endPosition, String str, ArrayMapCompat<String, Method> readMethods, ArrayMapCompat<String, Method> writeMethods, ArrayMapCompat<String, Class> classes) {
        super(readMethods, writeMethods, classes);
        this.positionsByKey = new SparseIntArray();
        this.position = 0;
        // -1 means no entry yet; endEntry relies on it to skip backfilling before the first key.
        this.pendingKey = -1;
        this.currentKey = -1;
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        // Replaces the 0 set above, so reading starts at startPosition.
        this.position = startPosition;
        this.prefix = str;
    }

    @Override // app.gesture.ParcelBase
    public ParcelBase createChild() {
        // When nothing has been read, position equals startPosition and the child inherits
        // endPosition; otherwise the child ends at position, which seekToKey left at the end of
        // the current entry.
        return new ParcelWriter(this.parcel, this.parcel.dataPosition(), this.position == this.startPosition ? this.endPosition : this.position, this.prefix + "  ", this.readMethods, this.writeMethods, this.classes);
    }

    @Override // app.gesture.ParcelBase
    public void writeKey(int key) {
        endEntry();
        this.pendingKey = key;
        // Records where the size slot lives; the 0 written next is the placeholder endEntry
        // overwrites.
        this.positionsByKey.put(key, this.parcel.dataPosition());
        this.parcel.writeInt(0);
        this.parcel.writeInt(key);
    }

    // Writes the size of the pending entry into its placeholder slot.
    @Override // app.gesture.ParcelBase
    public void endEntry() {
        int i = this.pendingKey;
        // pendingKey is not reset after backfilling, so a second call rewrites the same slot with
        // the then-current length.
        if (i >= 0) {
            int iIndexOfKey = this.positionsByKey.get(i);
            int iDataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(iIndexOfKey);
            // The size spans the slot to the current end, including the size and key ints: a slot
            // at 100 and data position 120 give 20, that is 4 for size, 4 for key and 12 of data.
            this.parcel.writeInt(iDataPosition - iIndexOfKey);
            // Restores the write position so later writes append after the entry.
            this.parcel.setDataPosition(iDataPosition);
        }
    }

    // Entries are laid out as [size, key, data] and sorted by the string form of their key.
    @Override // app.gesture.ParcelBase
    public boolean seekToKey(int key) {
        while (true) {
            int i = this.position;
            if (i < this.endPosition && this.currentKey != key) {
                // Keys compare as decimal strings, not numbers: with currentKey 10 and key 9, "10"
                // sorts before "9" and the walk goes on; with currentKey 2 and key 10, "2" sorts
                // after "10" and false is returned. The initial -1 never stops the walk because
                // "-" sorts before every digit.
                if (String.valueOf(this.currentKey).compareTo(String.valueOf(key)) > 0) {
                    return false;
                }
                this.parcel.setDataPosition(this.position);
                int i2 = this.parcel.readInt();
                this.currentKey = this.parcel.readInt();
                // The stored size covers the whole entry, so position lands on the next entry's
                // size slot while the parcel sits just after the key just read.
                this.position += i2;
            } else {
                // Reaching endPosition without a match returns false; when the match was read in
                // this loop the parcel is positioned at that entry's data.
                return this.currentKey == key;
            }
        }
    }
}
