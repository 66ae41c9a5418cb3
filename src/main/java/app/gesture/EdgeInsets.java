/*
 * Mutable holder for four integer edge values; the no-argument constructor leaves all four at
 * zero.
 */
package app.gesture;

public class EdgeInsets {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public EdgeInsets() {}
}
