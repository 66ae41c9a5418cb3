/*
 * Segment of a byte buffer linked into a circular doubly linked ring, with readable bytes in data
 * from pos up to limit and buffers of 8192 bytes. push inserts after this segment, and pop unlinks
 * it and returns its successor. split moves a prefix into a new segment placed before this one,
 * and writeTo appends bytes into another segment. shared marks an array also used by another
 * segment, and owner marks a segment that may be appended to.
 */
package app.gesture;

import com.android.launcher3.util.UiThreadHelper;

public final class PoolItem {
    public final byte[] data;
    public PoolItem next;
    public boolean owner;
    public int pos;
    public PoolItem prev;
    public boolean shared;
    public int limit;

    public PoolItem() {
        // A segment built this way owns a fresh 8192-byte array that no other segment shares.
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    public PoolItem(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    public final PoolItem pop() {
        PoolItem poolItem = this.next;
        // When next points back to this segment it is alone in the ring, so there is no successor
        // to return.
        if (poolItem == this) {
            poolItem = null;
        }
        PoolItem poolItemPrev = this.prev;
        poolItemPrev.next = this.next;
        this.next.prev = poolItemPrev;
        // Clearing both links leaves the removed segment detached from the ring.
        this.next = null;
        this.prev = null;
        return poolItem;
    }

    public final PoolItem push(PoolItem poolItem) {
        poolItem.prev = this;
        poolItem.next = this.next;
        this.next.prev = poolItem;
        this.next = poolItem;
        return poolItem;
    }

    public final PoolItem sharedCopy() {
        // Marking the original as shared makes writeTo refuse to compact into it; the copy is not
        // an owner, so it cannot be written into.
        this.shared = true;
        return new PoolItem(this.data, this.pos, this.limit, true, false);
    }

    public final PoolItem split(int byteCount) {
        // byteCount must lie between 1 and the readable count; with pos 10 and limit 100 it may be
        // at most 90.
        if (byteCount <= 0 || byteCount > this.limit - this.pos) {
            throw new IllegalArgumentException();
        }
        PoolItem poolItemPop;
        // large prefixes share the buffer, small ones are copied
        if (byteCount >= 1024) {
            poolItemPop = sharedCopy();
        } else {
            poolItemPop = UiThreadHelper.obtainPoolItem();
            System.arraycopy(this.data, this.pos, poolItemPop.data, 0, byteCount);
        }
        // A shared copy starts at the same pos, so with pos 100 and 2000 bytes it covers 100 to
        // 2100, and this segment then reads from 2100.
        poolItemPop.limit = poolItemPop.pos + byteCount;
        this.pos += byteCount;
        // Inserting before this segment keeps the prefix ahead of the remaining bytes in ring
        // order.
        this.prev.push(poolItemPop);
        return poolItemPop;
    }

    public final void writeTo(PoolItem poolItem, int byteCount) {
        if (!poolItem.owner) {
            throw new IllegalArgumentException();
        }
        // On overflow the unread bytes are shifted to index 0; with pos 5000, limit 8000 and 1000
        // bytes, 3000 bytes move down and the append ends at 4000.
        if (poolItem.limit + byteCount > 8192) {
            if (poolItem.shared) {
                throw new IllegalArgumentException();
            }
            if ((poolItem.limit + byteCount) - poolItem.pos > 8192) {
                throw new IllegalArgumentException();
            }
            byte[] targetData = poolItem.data;
            System.arraycopy(targetData, poolItem.pos, targetData, 0, poolItem.limit - poolItem.pos);
            poolItem.limit -= poolItem.pos;
            poolItem.pos = 0;
        }
        System.arraycopy(this.data, this.pos, poolItem.data, poolItem.limit, byteCount);
        poolItem.limit += byteCount;
        this.pos += byteCount;
    }
}
