/*
 * Read-only CharSequence view over a char array.
 */
package app.gesture;

public class CharArraySequence implements CharSequence {

    /**
     * Must be set before any method is called, since every method reads it directly.
     */
    public char[] chars;

    @Override
    public char charAt(int i) {
        return this.chars[i];
    }

    @Override
    public int length() {
        return this.chars.length;
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        // Copies the range into a new String, so for "abcd" subSequence(1, 3) gives "bc".
        return new String(this.chars, start, end - start);
    }
}
