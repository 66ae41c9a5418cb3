/*
 * Doubles an inset, with a floor of 8: inset 3 gives 8, and inset 6 gives 12.
 */
package app.gesture;

public abstract class GridSpacing {
    public static int computeSpacing(int inset) {
        return inset <= 4 ? 2 * 4 : inset * 2;
    }
}
