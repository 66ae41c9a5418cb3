/*
 * Declares a public interface with no methods or constants.
 */
package app.gesture;

public interface Marker3 {
}
