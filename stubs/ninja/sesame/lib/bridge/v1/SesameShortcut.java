/*
 * Stand-in for the Sesame bridge library (not served): one search result or shortcut known to the
 * Sesame app. The project reads no field of it.
 */
package ninja.sesame.lib.bridge.v1;

public class SesameShortcut {
}
