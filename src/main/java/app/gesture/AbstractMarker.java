/*
 * Empty abstract class that declares no fields or methods.
 */
package app.gesture;

public abstract class AbstractMarker {
}
