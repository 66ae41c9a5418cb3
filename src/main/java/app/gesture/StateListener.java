/*
 * Empty interface with no methods; implementing it only adds the type.
 */
package app.gesture;

public interface StateListener {
}
