/*
 * Two theme modes, light and dark; the constructor does nothing.
 */
package app.gesture;

public enum Theme {
    LIGHT,
    DARK;

    Theme() {
    }
}
