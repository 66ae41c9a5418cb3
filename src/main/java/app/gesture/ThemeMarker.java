/*
 * Empty marker interface with no members that only tags implementing types.
 */
package app.gesture;

public interface ThemeMarker {
}
