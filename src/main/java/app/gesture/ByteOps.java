/*
 * Stateless static helpers that reverse byte order, check offset and count ranges, throw checked
 * throwables as unchecked, and compare ranges of two byte arrays.
 */
package app.gesture;

import java.nio.charset.Charset;

/**
 * Byte-order, bounds and array helpers.
 */
public abstract class ByteOps {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
 
    public static int reverseInt(int v)
    {
        // Swaps the four bytes, so 0x12345678 becomes 0x78563412; the unsigned shift keeps the top
        // byte from sign-extending.
        return ((v & 0xFF000000) >>> 24) | ((v & 0xFF0000) >>> 8) | ((v & 0xFF00) << 8) | (v << 24);
    }
     
    public static void checkOffsetAndCount(long bufferSize, long offset, long count)
    {
        // The OR is negative if either value is negative, and comparing bufferSize - offset with
        // count avoids overflow: size 10, offset 8, count 3 throws because 2 < 3.
        if ((offset | count) < 0 || offset > bufferSize || bufferSize - offset < count)
            throw new ArrayIndexOutOfBoundsException(String.format("size=%s offset=%s byteCount=%s", Long.valueOf(bufferSize), Long.valueOf(offset), Long.valueOf(count)));
    }

    public static short reverseShort(short value)
    {
        int i = 0xFFFF & value;
        return (short)(((0xFF00 & i) >>> 8) | ((i & 0xFF) << 8));
    }

    /** Throws any throwable without declaring it. */
    public static void sneakyThrow(Throwable throwable)
    {
        try {
            throw throwable;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }


    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable)
            throws T
    {
        // T is erased at runtime, so the cast never fails and the original throwable propagates
        // while the compiler sees no checked exception.
        throw (T) throwable;
    }

    public static boolean arrayRangeEquals(byte[] first, int firstOffset, byte[] second, int secondOffset, int length)
    {
        for (int i = 0;; i++)
        {
            // A length of zero or less returns true, and an index past the end of either array
            // throws ArrayIndexOutOfBoundsException.
            if (i >= length) {
                return true;
            }
            if (first[(i + firstOffset)] != second[(i + secondOffset)]) {
                break;
            }
        }
        return false;
    }

}
