/*
 * Marker interface that adds no members to ValueSource; implementers supply only getSource().
 */
package app.gesture;

public interface ContentSource extends ValueSource {
}
