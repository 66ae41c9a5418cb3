/*
 * Extends a stateful drawable container with two caches, which copies built from an existing
 * container share with it until mutate swaps in clones. addDrawable adds a child and records its
 * index in the long-keyed cache under a key packed from two ints, with flag bits in the upper half
 * of the stored value.
 */
package app.gesture;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

public class CachedStatefulDrawableContainer extends StatefulDrawableContainer {
    public LongKeyedCache<Long> longCache;
    public IntKeyMap<Integer> intCache;

    // Packs two ints into one long: the first in the high 32 bits, the second in the low bits.
    public static long packKey(int rtl, int layoutDirection) {
        // For example, packKey(1, 2) gives 0x0000000100000002.
        return ((long) rtl << 32) | layoutDirection;
    }

    public CachedStatefulDrawableContainer(CachedStatefulDrawableContainer src, StateDrawableConstantState builder, Resources res) {
        super(src, builder, res);
        // While shared, entries added through either container show up in both.
        if (src != null) {
            longCache = src.longCache;
            intCache = src.intCache;
        } else {
            longCache = new LongKeyedCache<>(10);
            intCache = new IntKeyMap<>(10);
        }
    }

    public int getCachedIndex(int currentIndex) {
        // A negative index and a missing key both yield 0.
        return currentIndex >= 0 ? intCache.getOrDefault(currentIndex, 0) : 0;
    }

    public int getStateIndex(int[] stateSet) {
        int index = super.indexOfState(stateSet);
        if (index < 0) {
            // Falls back to the wildcard entry; the result stays negative if that is also absent.
            index = super.indexOfState(StateSet.WILD_CARD);
        }
        return index;
    }

    @Override
    public void mutate() {
        longCache = longCache.clone();
        intCache = intCache.clone();
    }

    public int addDrawable(int rtl, int layoutDirection, Drawable child, boolean mutable) {
        int index = super.addChild(child);
        long key = CachedStatefulDrawableContainer.packKey(rtl, layoutDirection);
        // Bit 33 marks mutable entries, and a mutable child also gets a second entry under the
        // swapped key with bit 32 set; addDrawable(1, 2, d, true) at index 5 stores 0x200000005
        // under 0x100000002 and 0x300000005 under 0x200000001.
        long indexMask = mutable ? 0x0000000200000000L : 0x0L;

        longCache.append(key, index | indexMask);
        if (mutable) {
            key = CachedStatefulDrawableContainer.packKey(layoutDirection, rtl);
            longCache.append(key, (0x0000000100000000L | index) | indexMask);
        }
        return index;
    }

    @Override
    public Drawable newDrawable() {
        return new StateDrawableConstantState(this, null);
    }

    @Override
    public Drawable newDrawable(Resources res) {
        return new StateDrawableConstantState(this, res);
    }
}
