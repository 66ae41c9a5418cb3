/*
 * Empty abstract class with no members, so subclasses inherit nothing from it.
 */
package app.gesture;

public abstract class ProxyMarker {
}
