/*
 * Packs two ints into one, with type in the low three bits and gesture above them.
 */
package app.gesture;

public abstract class BitPacker {

    public static int pack(int gesture, int type) {
        // Example: pack(2, 5) = 16 | 5 = 21. A type outside 0..7 spills into gesture's bits.
        return (gesture << 3) | type;
    }
}
