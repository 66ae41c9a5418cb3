/*
 * Declares an empty generic interface parameterised by a data type D.
 */
package app.gesture;

public interface DataCallback<D> {
}
