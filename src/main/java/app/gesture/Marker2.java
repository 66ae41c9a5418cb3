/*
 * Empty interface with no methods, used only to tag implementing types.
 */
package app.gesture;

public interface Marker2 {
}
