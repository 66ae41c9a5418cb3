/*
 * Declares an empty abstract base type with no members or behaviour.
 */
package app.gesture;

public abstract class AbstractHolder {
}
