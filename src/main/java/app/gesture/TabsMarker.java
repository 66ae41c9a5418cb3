/*
 * Declares no methods, so implementing it adds only the type itself.
 */
package app.gesture;

public interface TabsMarker {}
